/*
 * Event that names the page to finish, MAIN by default.
 */
package com.briviza.lightweight.event

data class MainPageFinishEvent(var page: FinishPage = FinishPage.MAIN)
