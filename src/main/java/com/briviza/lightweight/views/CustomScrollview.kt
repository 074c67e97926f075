/*
 * NestedScrollView that leaves a drag to its child when the drag has moved sideways past the touch
 * slop or is more horizontal than vertical. All other gestures use the normal interception. DOWN
 * records the raw start point, and each MOVE compares the absolute offsets from that point.
 */
package com.briviza.lightweight.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.widget.NestedScrollView

class CustomScrollview : NestedScrollView {

    /**
     * Set in the init block from the platform's scaled touch slop, so it is in pixels for the
     * current display.
     */
    private var mTouchSlop: Int = 0
    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                super.onInterceptTouchEvent(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                moveX = ev.rawX
                moveY = ev.rawY
                val disX = Math.abs(moveX - downX)
                val disY = Math.abs(moveY - downY)
                // With a slop of 16, a move from (100,100) to (108,130) has disX 8 and disY 30, so
                // the superclass decides. A move to (120,105) has disX 20, which exceeds the slop,
                // so the drag goes to the child.
                if (disX > mTouchSlop || disX > disY) {
                    false // 交给子View自己处理
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }
            else -> super.onInterceptTouchEvent(ev)
        }
    }

    init {
        mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }
}
