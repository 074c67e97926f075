/*
 * Event reporting the user info refresh result and its error message.
 */
package com.briviza.lightweight.event

data class RefreshUserInfoEvent(var success:Boolean,var errorMsg:String = "")
