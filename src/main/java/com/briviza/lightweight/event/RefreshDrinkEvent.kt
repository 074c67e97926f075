/*
 * Event carrying the current drink amount and a type, 0 by default.
 */
package com.briviza.lightweight.event

data class RefreshDrinkEvent(val currentDrink: Int, var type: Int = 0)
