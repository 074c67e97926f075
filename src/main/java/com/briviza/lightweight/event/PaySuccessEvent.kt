/*
 * Event that reports whether a payment succeeded.
 */
package com.briviza.lightweight.event

data class PaySuccessEvent(var success:Boolean)
