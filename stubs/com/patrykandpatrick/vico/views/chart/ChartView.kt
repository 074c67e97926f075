// Stand-in for Vico's ChartView (com.patrykandpatrick.vico.views.chart), written from this app's calls.
// It draws through the served vico core: measure context, chart values manager, virtual layout (axes and chart
// bounds), chart draw context, chart and axis renderers, markers.
package com.patrykandpatrick.vico.views.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.patrykandpatrick.vico.core.DefaultColors
import com.patrykandpatrick.vico.core.DefaultDimens
import com.patrykandpatrick.vico.core.axis.Axis
import com.patrykandpatrick.vico.core.axis.AxisManager
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.AxisRenderer
import com.patrykandpatrick.vico.core.axis.horizontal.HorizontalAxis
import com.patrykandpatrick.vico.core.axis.vertical.VerticalAxis
import com.patrykandpatrick.vico.core.chart.Chart
import com.patrykandpatrick.vico.core.chart.column.ColumnChart
import com.patrykandpatrick.vico.core.chart.dimensions.MutableHorizontalDimensions
import com.patrykandpatrick.vico.core.chart.draw.chartDrawContext
import com.patrykandpatrick.vico.core.chart.draw.drawMarker
import com.patrykandpatrick.vico.core.chart.draw.getAutoZoom
import com.patrykandpatrick.vico.core.chart.draw.getMaxScrollDistance
import com.patrykandpatrick.vico.core.chart.layout.HorizontalLayout
import com.patrykandpatrick.vico.core.chart.line.LineChart
import com.patrykandpatrick.vico.core.chart.scale.AutoScaleUp
import com.patrykandpatrick.vico.core.chart.values.ChartValuesManager
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.chart.values.toChartValuesProvider
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.context.MutableMeasureContext
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.layout.VirtualLayout
import com.patrykandpatrick.vico.core.marker.Marker
import com.patrykandpatrick.vico.core.marker.MarkerVisibilityChangeListener
import com.patrykandpatrick.vico.core.model.Point
import com.patrykandpatrick.vico.core.scroll.ScrollHandler
import com.patrykandpatrick.vico.views.scroll.ChartScrollSpec
import kotlin.math.abs

/**
 * A chart with a start (vertical) and a bottom (horizontal) axis. The chart type comes from the layout attribute
 * `app:chart` (line = 0, the default; column = 1), so [chart], [startAxis] and [bottomAxis] are set once inflated.
 */
class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val axisManager = AxisManager()
    private val virtualLayout = VirtualLayout(axisManager)
    private val chartValuesManager = ChartValuesManager()
    private val horizontalDimensions = MutableHorizontalDimensions()
    private val contentBounds = RectF()
    private val scrollHandler = ScrollHandler()
    private val measureContext = MutableMeasureContext(
        RectF(),
        resources.displayMetrics.density,
        true,
        true,
        HorizontalLayout.Segmented,
        { sp -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics) },
        ChartValuesProvider.Empty,
    )
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialScrollPending = true
    private var markerTouchPoint: Point? = null
    private var wasMarkerVisible = false
    private var lastMarkerEntryModels: List<Marker.EntryModel> = emptyList()
    private var downX = 0f
    private var lastX = 0f
    private var isScrolling = false

    var chart: Chart<ChartEntryModel>? = null
        set(value) {
            field = value
            invalidate()
        }

    var model: ChartEntryModel? = null
        set(value) {
            field = value
            initialScrollPending = true
            invalidate()
        }

    var startAxis: AxisRenderer<AxisPosition.Vertical.Start>?
        get() = axisManager.startAxis
        set(value) {
            axisManager.startAxis = value
            invalidate()
        }

    var bottomAxis: AxisRenderer<AxisPosition.Horizontal.Bottom>?
        get() = axisManager.bottomAxis
        set(value) {
            axisManager.bottomAxis = value
            invalidate()
        }

    /** Shown at the entry nearest to the touch while a finger is down. */
    var marker: Marker? = null

    var markerVisibilityChangeListener: MarkerVisibilityChangeListener? = null

    var chartScrollSpec: ChartScrollSpec = ChartScrollSpec()
        set(value) {
            field = value
            initialScrollPending = true
            invalidate()
        }

    init {
        val chartAttr = resources.getIdentifier("chart", "attr", context.packageName)
        var chartType = 0
        if (attrs != null && chartAttr != 0) {
            val array = context.obtainStyledAttributes(attrs, intArrayOf(chartAttr))
            chartType = array.getInt(0, 0)
            array.recycle()
        }
        chart = if (chartType == 1) ColumnChart() else LineChart()
        startAxis = VerticalAxis(AxisPosition.Vertical.Start).also(::applyDefaults)
        bottomAxis = HorizontalAxis(AxisPosition.Horizontal.Bottom).also(::applyDefaults)
    }

    /** Same as assigning [model]. */
    @JvmName("setModelByCall")
    fun setModel(model: ChartEntryModel) {
        this.model = model
    }

    private fun applyDefaults(axis: Axis<*>) {
        // This stub always uses the light palette, even in night mode, unlike Vico's view, which
        // switches to its dark default colors when the dark theme is on.
        val colors = DefaultColors.Light
        axis.label = TextComponent.Builder().apply {
            color = colors.axisLabelColor.toInt()
            textSizeSp = DefaultDimens.AXIS_LABEL_SIZE.toFloat()
            lineCount = DefaultDimens.AXIS_LABEL_MAX_LINES
            ellipsize = TextUtils.TruncateAt.END
            padding = MutableDimensions(
                DefaultDimens.AXIS_LABEL_HORIZONTAL_PADDING.toFloat(),
                DefaultDimens.AXIS_LABEL_VERTICAL_PADDING.toFloat(),
            )
        }.build()
        axis.axisLine = LineComponent(colors.axisLineColor.toInt(), DefaultDimens.AXIS_LINE_WIDTH)
        axis.tick = LineComponent(colors.axisLineColor.toInt(), DefaultDimens.AXIS_LINE_WIDTH)
        axis.tickLengthDp = DefaultDimens.AXIS_TICK_LENGTH
        axis.guideline = LineComponent(colors.axisGuidelineColor.toInt(), DefaultDimens.AXIS_GUIDELINE_WIDTH)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            else -> {
                val wanted = (DefaultDimens.CHART_HEIGHT * resources.displayMetrics.density).toInt() +
                    paddingTop + paddingBottom
                if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    minOf(wanted, MeasureSpec.getSize(heightMeasureSpec))
                } else {
                    wanted
                }
            }
        }
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val chart = chart ?: return
        val model = model ?: return
        if (width == 0 || height == 0) return

        measureContext.reset()
        measureContext.canvasBounds.set(0f, 0f, width.toFloat(), height.toFloat())
        measureContext.isLtr = layoutDirection == LAYOUT_DIRECTION_LTR
        measureContext.isHorizontalScrollEnabled = chartScrollSpec.isScrollEnabled

        chartValuesManager.resetChartValues()
        chart.updateChartValues(chartValuesManager, model, null)
        measureContext.chartValuesProvider = chartValuesManager.toChartValuesProvider()

        horizontalDimensions.clear()
        chart.updateHorizontalDimensions(measureContext, horizontalDimensions, model)
        startAxis?.updateHorizontalDimensions(measureContext, horizontalDimensions)
        bottomAxis?.updateHorizontalDimensions(measureContext, horizontalDimensions)

        contentBounds.set(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
        )
        virtualLayout.setBounds(measureContext, contentBounds, chart, null, horizontalDimensions, marker)

        val zoom = measureContext.getAutoZoom(horizontalDimensions, chart.bounds, AutoScaleUp.Full)
        scrollHandler.maxValue =
            measureContext.getMaxScrollDistance(chart.bounds.width(), horizontalDimensions, zoom)
        if (initialScrollPending) {
            scrollHandler.handleInitialScroll(chartScrollSpec.initialScroll)
            initialScrollPending = false
        }

        val drawContext = chartDrawContext(
            canvas,
            DefaultColors.Light.elevationOverlayColor.toInt(),
            measureContext,
            markerTouchPoint,
            horizontalDimensions,
            chart.bounds,
            scrollHandler.value,
            zoom,
        )
        axisManager.drawBehindChart(drawContext)
        chart.drawScrollableContent(drawContext, model)
        axisManager.drawAboveChart(drawContext)
        chart.drawNonScrollableContent(drawContext, model)
        marker?.let { marker ->
            drawContext.drawMarker(
                marker,
                markerTouchPoint,
                chart,
                markerVisibilityChangeListener,
                wasMarkerVisible,
                { wasMarkerVisible = it },
                lastMarkerEntryModels,
                { lastMarkerEntryModels = it },
            )
        }
    }

    /** A touch shows the marker; a horizontal drag scrolls (when scrolling is enabled) and hides it. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
                isScrolling = false
                if (chartScrollSpec.isScrollEnabled && scrollHandler.maxValue != 0f) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                markerTouchPoint = Point(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isScrolling && chartScrollSpec.isScrollEnabled && abs(event.x - downX) > touchSlop) {
                    isScrolling = true
                }
                if (isScrolling) {
                    scrollHandler.handleScrollDelta(event.x - lastX)
                    markerTouchPoint = null
                } else {
                    markerTouchPoint = Point(event.x, event.y)
                }
                lastX = event.x
            }
            // Lifting the finger stops the scroll where it is. This stub has no fling and no pinch
            // zoom, unlike Vico's view, which keeps scrolling with the release velocity and can
            // zoom.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                markerTouchPoint = null
                isScrolling = false
            }
            else -> return false
        }
        invalidate()
        return true
    }
}
