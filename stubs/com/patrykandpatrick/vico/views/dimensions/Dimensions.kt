// Stand-in for Vico's views-side dimensionsOf (com.patrykandpatrick.vico.views.dimensions), written from this app's calls.
package com.patrykandpatrick.vico.views.dimensions

import com.patrykandpatrick.vico.core.dimensions.MutableDimensions

/** Start and end take [horizontalDp], top and bottom take [verticalDp]. */
fun dimensionsOf(horizontalDp: Float, verticalDp: Float): MutableDimensions =
    MutableDimensions(horizontalDp, verticalDp, horizontalDp, verticalDp)
