/*
 * Draws a seek bar as a circle: a blue outline sized to the smaller side of the view, and a red
 * wedge starting at the top whose sweep follows progress out of max.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.min

class CustomCircleSeekbar : AppCompatSeekBar {
    private val mPaint = Paint()
    private val circleRectF = RectF()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        // Using half the smaller side keeps the circle inside the view. For example, a 200 x 120
        // px view gives radius 60, centered at (100, 60).
        val radius = (min(width.toDouble(), height.toDouble()) / 2).toInt()
        val centerX = width / 2
        val centerY = height / 2
        circleRectF.set(
            (centerX - radius).toFloat(),
            (centerY - radius).toFloat(),
            (centerX + radius).toFloat(),
            (centerY + radius).toFloat()
        )
        mPaint.setColor(Color.BLUE)
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 5f
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), mPaint)
        mPaint.setColor(Color.RED)
        // The sweep is computed in integer math before conversion, so progress 25 of max 100
        // sweeps 90 degrees clockwise from -90, the 12 o'clock position. useCenter true closes the
        // arc into a wedge.
        canvas.drawArc(
            circleRectF, -90f,
            (progress * 360 / max).toFloat()/*progress 当前进度 max 总进度*/,
            true, mPaint
        )
    }
}
