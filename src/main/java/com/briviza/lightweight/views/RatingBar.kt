package com.briviza.lightweight.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.briviza.lightweight.R
import kotlin.math.roundToInt

/**
 * A row of starCount stars of starImageSize, starPadding apart: stars up to the rating are drawn
 * with starFill, the rest with starEmpty. With stepSize Half a rating such as 3.5 draws the fourth
 * star half filled (starHalf, or the left half of starFill when starHalf is not set); with Full
 * the rating is rounded to whole stars. starStep is the rating shown at first; clickable sets the
 * view's clickable state (the rating is set by code only).
 */
class RatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val starCount: Int
    private var starEmptyDrawable: Drawable?
    private var starFillDrawable: Drawable?
    private val starHalfDrawable: Drawable?
    private val starImageSize: Float
    private val starPadding: Float
    private val halfStep: Boolean
    private var star = 0f

    init {
        val density = resources.displayMetrics.density
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RatingBar, defStyleAttr, 0)
        isClickable = ta.getBoolean(R.styleable.RatingBar_clickable, false)
        starCount = ta.getInteger(R.styleable.RatingBar_starCount, 5)
        starEmptyDrawable = ta.getDrawable(R.styleable.RatingBar_starEmpty)
        starFillDrawable = ta.getDrawable(R.styleable.RatingBar_starFill)
        starHalfDrawable = ta.getDrawable(R.styleable.RatingBar_starHalf)
        starImageSize = ta.getDimension(R.styleable.RatingBar_starImageSize, 20 * density)
        starPadding = ta.getDimension(R.styleable.RatingBar_starPadding, 4 * density)
        // stepSize: Half = 0, Full = 1
        halfStep = ta.getInt(R.styleable.RatingBar_stepSize, 1) == 0
        val initialStar = ta.getFloat(R.styleable.RatingBar_starStep, 0f)
        ta.recycle()
        setStar(initialStar)
    }

    fun setStar(rating: Float) {
        val stepped = if (halfStep) (rating * 2).roundToInt() / 2f else rating.roundToInt().toFloat()
        star = stepped.coerceIn(0f, starCount.toFloat())
        invalidate()
    }

    fun setStarFillDrawable(drawable: Drawable?) {
        starFillDrawable = drawable
        invalidate()
    }

    fun setStarEmptyDrawable(drawable: Drawable?) {
        starEmptyDrawable = drawable
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + starCount * starImageSize + (starCount - 1).coerceAtLeast(0) * starPadding
        val height = paddingTop + paddingBottom + starImageSize
        setMeasuredDimension(
            resolveSize(width.roundToInt(), widthMeasureSpec),
            resolveSize(height.roundToInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starImageSize.roundToInt()
        val top = paddingTop
        for (i in 0 until starCount) {
            val left = (paddingLeft + i * (starImageSize + starPadding)).roundToInt()
            when {
                i + 1 <= star -> drawStar(canvas, starFillDrawable, left, top, size)
                i < star -> {
                    if (starHalfDrawable != null) {
                        drawStar(canvas, starHalfDrawable, left, top, size)
                    } else {
                        drawStar(canvas, starEmptyDrawable, left, top, size)
                        canvas.save()
                        canvas.clipRect(left, top, left + size / 2, top + size)
                        drawStar(canvas, starFillDrawable, left, top, size)
                        canvas.restore()
                    }
                }
                else -> drawStar(canvas, starEmptyDrawable, left, top, size)
            }
        }
    }

    private fun drawStar(canvas: Canvas, drawable: Drawable?, left: Int, top: Int, size: Int) {
        drawable ?: return
        drawable.setBounds(left, top, left + size, top + size)
        drawable.draw(canvas)
    }
}
