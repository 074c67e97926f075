/*
 * Draws a fasting progress gauge as a 260-degree arc that opens at the bottom, with a marker on
 * the arc that depends on the mode. In normal mode, a rotated arrow bitmap sits at the end of the
 * progress arc. In quit mode, milestone icons are placed at fixed fractions of the fasting length,
 * and each icon switches between a normal and a selected image once progress passes its milestone.
 * onMeasure must run before drawing, because it sets the rectangle, center and radius that onDraw
 * and both marker routines use. Callers set the fasting length, the progress and the mode, and
 * setProgressAndRefresh and switchState trigger the redraw.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.briviza.lightweight.R
import com.briviza.lightweight.dpToPx

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

class CustomEatingProgressView : View {
    /**
     * Stroke width of the track and the progress arc; every inset and the radius in onMeasure are
     * multiples of it.
     */
    private var paintWidth = dpToPx(context, 20f)
    private val bgPaint = Paint().apply {
        color = Color.parseColor("#FAFAFA")
        // Drawn on the same rectangle as the track but three times as wide, so it forms a wider
        // backing band under it.
        strokeWidth = paintWidth * 3
        strokeCap = Paint.Cap.SQUARE
        style = Paint.Style.STROKE
    }

    private val secondPaint = Paint().apply {
        color = Color.parseColor("#EFEFEF")
        strokeWidth = paintWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    private val progressPaint = Paint().apply {
        color = Color.parseColor("#F6C65F")
        strokeWidth = paintWidth
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
    }
    private val progressRectF = RectF()
    private val bgInnerRectF = RectF()
    /**
     * Percent along the track, 0 to 100. It stays at 25 until a setter replaces it.
     */
    private var currentProgress = 25f
    private var indexBitmap: Bitmap? = null
    private var indexPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var indexMatrix = Matrix()
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    /**
     * Fasting length in hours, set by setFastingLength. The 2-, 5- and 12-hour milestones are
     * placed and selected as fractions of this value.
     */
    private var totalHours = 12f
    private var isQuitState = false
    /**
     * Chooses the last milestone icon in getStateLastBmp: codes 5 to 9 each pick a fixed selected
     * icon, and any other value falls back to the ketosis icon chosen by progress.
     */
    private var quitState = 0
    private var quitStateFirstBmp: Bitmap? = null
    private var quitStateSecondBmp: Bitmap? = null
    private var quitStateThirdBmp: Bitmap? = null
    private var quitStateLastBmp: Bitmap? = null

    /**
     * Switches the mode and the progress color together so the next draw matches the mode.
     */
    fun switchState(isQuit: Boolean = false) {
        isQuitState = isQuit
        if (isQuitState) {
            progressPaint.color = ContextCompat.getColor(context, R.color.main_color)
        } else {
            progressPaint.color = Color.parseColor("#F6C65F")
        }
        postInvalidate()
    }

    /**
     * Does not invalidate, so the new icon appears only on the next draw.
     */
    fun setQuitState(state: Int) {
        quitState = state
    }

    private fun getIndexBitmap(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources, R.mipmap.eating_arrow_icon
        )
    }

    private fun getStateFirstBmp(): Bitmap {
        return BitmapFactory.decodeResource(
            context.resources, R.mipmap.quit_state_sugar_upper_selected
        )
    }

    private fun getStateSecondBmp(): Bitmap {
        // Progress percentage at which the 2-hour mark is reached
        val progressArcPos = if (totalHours < 1f) {
            // 101 is above the largest value the progress setters store, so below one hour the
            // normal icon is always chosen and the division by totalHours is skipped.
            101f
        } else {
            // Two hours as a percent of the fast, for example 200 / 16 = 12.5% for a 16-hour fast.
            200f / totalHours
        }
        return if (currentProgress < progressArcPos) {
            BitmapFactory.decodeResource(
                context.resources, R.mipmap.quit_state_sugar_down_normal
            )
        } else {
            BitmapFactory.decodeResource(
                context.resources, R.mipmap.quit_state_sugar_down_selected
            )
        }
    }

    private fun getStateThirdBmp(): Bitmap {
        val progressArcPos = if (totalHours < 1f) {
            101f
        } else {
            // Five-hour mark as a percent, for example 500 / 16 = 31.25%.
            500f / totalHours
        }
        return if (currentProgress < progressArcPos) {
            BitmapFactory.decodeResource(
                context.resources, R.mipmap.quit_state_sugar_recover_normal
            )
        } else {
            BitmapFactory.decodeResource(
                context.resources, R.mipmap.quit_state_sugar_recover_selected
            )
        }
    }

    private fun getStateLastBmp(): Bitmap {
        return when (quitState) {
            5 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.quit_state_burn_selected
                )
            }
            6 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.quit_state_autophagy_selected
                )
            }
            7 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.quit_state_grow_selected
                )
            }
            8 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.quit_state_islet_selected
                )
            }
            9 -> {
                BitmapFactory.decodeResource(
                    context.resources, R.mipmap.quit_state_cell_selected
                )
            }
            else -> {
                val progressArcPos = if (totalHours < 1f) {
                    101f
                } else {
                    // Twelve-hour mark as a percent, for example 1200 / 16 = 75%.
                    1200f / totalHours
                }
                if (currentProgress < progressArcPos) {
                    BitmapFactory.decodeResource(
                        context.resources, R.mipmap.quit_state_ketosis_normal
                    )
                } else {
                    BitmapFactory.decodeResource(
                        context.resources, R.mipmap.quit_state_ketosis_selected
                    )
                }
            }
        }
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs,
        defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measureWidth = measuredWidth.toFloat()
        // Both axes use measuredWidth, so the drawing assumes a square view. The inner rectangle
        // is inset by twice the stroke width, which keeps the background band (half of its width
        // is 1.5 stroke widths) inside the view.
        progressRectF.set(paintWidth, paintWidth, measureWidth - paintWidth, measureWidth - paintWidth)
        bgInnerRectF.set(paintWidth * 2, paintWidth * 2, measureWidth - paintWidth * 2,
            measureWidth - paintWidth * 2)
        centerX = measureWidth / 2
        centerY = measureWidth / 2
        // Radius of the inner rectangle, which is the arc's centerline. Icon and arrow centers are
        // placed on it.
        radius = measureWidth / 2 - paintWidth * 2
    }

    fun setProgress(progress: Float) {
        // Clamps to 0 to 100 but does not redraw.
        currentProgress = max(0f, min(100f, progress))
    }

    fun setFastingLength(time: Long) {
        // Converts milliseconds to hours truncated to hundredths: 57,600,000 ms gives 1600, so
        // 16.0 hours, and 5,400,000 ms gives 1.5 hours.
        totalHours = ((time * 100) / 3600000L) / 100f
    }

    fun setProgressAndRefresh(progress: Float) {
        // Only the upper bound is clamped here. In normal mode the arc turns a third color once
        // progress reaches 100, while quit mode always uses the main color.
        currentProgress = min(100f, progress)
        if (!isQuitState) {
            if (progress >= 100f) {
                progressPaint.color = Color.parseColor("#FF747A")
            } else {
                progressPaint.color = Color.parseColor("#F6C65F")
            }
        } else {
            progressPaint.color = ContextCompat.getColor(context, R.color.main_color)
        }
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweeps from 155 to 385 degrees, inside the 140 to 400 span of the track.
        canvas.drawArc(bgInnerRectF, 155f, 230f, false, bgPaint)
        // The track spans 260 degrees starting at 140 degrees
        canvas.drawArc(bgInnerRectF, 140f, 260f, false, secondPaint)
        // Truncates progress to hundredths before scaling it to 260 degrees, so 50 gives 5000 *
        // 260 / 10000 = 130 degrees.
        val angle = (currentProgress * 100).toInt() * 260 / 10000f
        canvas.drawArc(bgInnerRectF, 140f, angle, false, progressPaint)
        if (isQuitState) {
            drawQuitIcons(canvas)
        } else {
            drawArrow(canvas, angle)
        }
    }

    private fun drawQuitIcons(canvas: Canvas) {
        // Only the first icon is cached. The other three are decoded on every draw because their
        // images depend on the current progress and quitState.
        if (quitStateFirstBmp == null) {
            quitStateFirstBmp = getStateFirstBmp()
        }
        quitStateSecondBmp = getStateSecondBmp()
        quitStateThirdBmp = getStateThirdBmp()
        quitStateLastBmp = getStateLastBmp()

        // 40 degrees below the left horizontal is the same as Android's 140 degrees, which is the
        // start of the track.
        val startAngle = Math.toRadians(40.0).toFloat()
        quitStateFirstBmp?.let {
            canvas.drawBitmap(
                it,
                centerX - radius * cos(startAngle) - it.width / 2,
                centerY + radius * sin(startAngle) - it.height / 2,
                indexPaint
            )
        }

        // A milestone is drawn only if the fast lasts at least that long, and each return also
        // skips every later milestone.
        if (totalHours < 2f) return
        val angleSize = 260f
        // Offset along the 260-degree sweep. For a 16-hour fast: 2 hours gives 32, 5 hours gives
        // 81 and 12 hours gives 195.
        drawFastingStateBitmap(canvas, quitStateSecondBmp, (angleSize * 2f / totalHours).toInt())

        if (totalHours < 5f) return
        drawFastingStateBitmap(canvas, quitStateThirdBmp, (angleSize * 5f / totalHours).toInt())

        if (totalHours < 12f) return
        drawFastingStateBitmap(canvas, quitStateLastBmp, (angleSize * 12f / totalHours).toInt())
    }

    /**
     * Maps an offset along the track (0 to 260) to a point, where the absolute angle is 140 plus
     * the offset, by splitting it into quadrants. For example, 32 becomes 8 degrees below the left
     * horizontal.
     */
    private fun drawFastingStateBitmap(canvas: Canvas, bmp: Bitmap?, angle: Int) {
        bmp?.let {
            if (angle in 0..39) {
                val currentAngle = Math.toRadians((40 - angle).toDouble()).toFloat()
                canvas.drawBitmap(
                    it,
                    centerX - radius * cos(currentAngle) - it.width / 2,
                    centerY + radius * sin(currentAngle) - it.height / 2,
                    indexPaint
                )
            } else if (angle in 40..129) {
                // Offsets 40 to 129 are absolute angles 180 to 269 (upper left), measured above
                // the left horizontal.
                val currentAngle = Math.toRadians((angle - 40).toDouble()).toFloat()
                canvas.drawBitmap(
                    it,
                    centerX - radius * cos(currentAngle) - it.width / 2,
                    centerY - radius * sin(currentAngle) - it.height / 2,
                    indexPaint
                )
            } else if (angle in 130..219) {
                // Offsets 130 to 219 are the upper right. abs keeps the sign correct for angles
                // past 90, so 195 gives 155 degrees, placed like 25 degrees above the right
                // horizontal.
                val currentAngle = Math.toRadians((angle - 40).toDouble()).toFloat()
                canvas.drawBitmap(
                    it,
                    centerX + radius * abs(cos(currentAngle)) - it.width / 2,
                    centerY - radius * abs(sin(currentAngle)) - it.height / 2,
                    indexPaint
                )
            } else {
                // Offsets from 220 are past 360 degrees absolute, below the right horizontal. An
                // offset of 260 lands at the end of the track.
                val currentAngle = Math.toRadians((angle - 220).toDouble()).toFloat()
                canvas.drawBitmap(
                    it,
                    centerX + radius * cos(currentAngle) - it.width / 2,
                    centerY + radius * sin(currentAngle) - it.height / 2,
                    indexPaint
                )
            }
        }
    }

    /**
     * Uses the same quadrant mapping as drawFastingStateBitmap, but with a float sweep angle, and
     * also rotates the bitmap to follow the arc.
     */
    private fun drawArrow(canvas: Canvas, currentAngle: Float) {
        if (indexBitmap == null) {
            indexBitmap = getIndexBitmap()
        }
        val w = indexBitmap?.width ?: 0
        val h = indexBitmap?.height ?: 0
        val indexX: Float
        val indexY: Float
        // Branches on the absolute arc angle; the last branch covers angles past 360.
        when (currentAngle + 140) {
            in 140f..<180f -> {
                val indexAngle = Math.toRadians((180 - currentAngle - 140).toDouble()).toFloat()
                indexX = centerX - radius * cos(indexAngle)
                indexY = centerY + radius * sin(indexAngle)
            }
            in 180f..<270f -> {
                val indexAngle = Math.toRadians((currentAngle + 140 - 180).toDouble()).toFloat()
                indexX = centerX - radius * cos(indexAngle)
                indexY = centerY - radius * sin(indexAngle)
            }
            in 270f..360f -> {
                val indexAngle = Math.toRadians((currentAngle + 140 - 180).toDouble()).toFloat()
                indexX = centerX + abs(radius * cos(indexAngle))
                indexY = centerY - abs(radius * sin(indexAngle))
            }
            else -> {
                val indexAngle = Math.toRadians((currentAngle + 140 - 360).toDouble()).toFloat()
                indexX = centerX + radius * cos(indexAngle)
                indexY = centerY + radius * sin(indexAngle)
            }
        }
        indexBitmap?.let {
            indexMatrix.setTranslate(indexX - w / 2, indexY - h / 2)
            // The rotation about the bitmap center is applied before the translation. At the top
            // (270) there is no rotation, and at the track start (140) the rotation is -130
            // degrees.
            indexMatrix.preRotate(currentAngle + 140 - 270, w / 2f, h / 2f)
            canvas.drawBitmap(it, indexMatrix, indexPaint)
        }
    }
}
