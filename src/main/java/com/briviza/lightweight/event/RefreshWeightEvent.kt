/*
 * Event carrying the newly current weight for listeners to refresh.
 */
package com.briviza.lightweight.event

data class RefreshWeightEvent(var currentWeight: Float)
