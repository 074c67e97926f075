// Stand-in for Vico's ChartScrollSpec (com.patrykandpatrick.vico.views.scroll), written from this app's calls.
package com.patrykandpatrick.vico.views.scroll

import com.patrykandpatrick.vico.core.scroll.InitialScroll

/** How a [com.patrykandpatrick.vico.views.chart.ChartView] scrolls horizontally, and where it starts. */
class ChartScrollSpec(
    val isScrollEnabled: Boolean = true,
    val initialScroll: InitialScroll = InitialScroll.Start,
)
