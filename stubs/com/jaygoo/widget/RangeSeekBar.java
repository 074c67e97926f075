// Stand-in for RangeSeekBar's RangeSeekBar (com.jaygoo.widget), written from this app's calls.
package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track from min to max with one thumb (single mode: the track is filled up to it) or
 * two thumbs (range mode: the track is filled between them). Dragging a thumb changes its value and
 * calls the listener. From layout XML: {@code app:rsb_min}, {@code app:rsb_max} (default 0..100) and
 * {@code app:rsb_mode} (single = 1, the default; range = 2).
 */
public class RangeSeekBar extends View {

    private static final int MODE_SINGLE = 1;
    private static final int MODE_RANGE = 2;
    private static final int DEFAULT_PROGRESS_COLOR = 0xFF4CAF50;
    private static final int DEFAULT_PROGRESS_DEFAULT_COLOR = 0xFFE0E0E0;

    private final float mMin;
    private final float mMax;
    private final int mMode;
    private final SeekBar mLeftSeekBar;
    private final SeekBar mRightSeekBar;
    private int mProgressColor = DEFAULT_PROGRESS_COLOR;
    private int mProgressDefaultColor = DEFAULT_PROGRESS_DEFAULT_COLOR;
    private final float mProgressHeight;
    /** The y of the track's top edge; below 0: just below the room of an indicator. */
    private int mProgressTop = -1;
    private boolean mEnableThumbOverlap = true;
    private OnRangeChangedListener mListener;
    private SeekBar mTouchedSeekBar;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only rsb_min, rsb_max and rsb_mode are read in this stub; the library's RangeSeekBar
        // reads many more rsb_ attributes from layout XML, such as track colours and thumb and
        // indicator settings, so those stay at the fixed defaults here.
        mMin = readFloat(context, attrs, "rsb_min", 0f);
        mMax = readFloat(context, attrs, "rsb_max", 100f);
        mMode = readInt(context, attrs, "rsb_mode", MODE_SINGLE);
        mProgressHeight = 4 * context.getResources().getDisplayMetrics().density;
        mLeftSeekBar = new SeekBar(this, context);
        mRightSeekBar = new SeekBar(this, context);
        mLeftSeekBar.value = mMin;
        mRightSeekBar.value = mMax;
    }

    private static float readFloat(Context context, AttributeSet attrs, String name, float defValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        float value = a.getFloat(0, defValue);
        a.recycle();
        return value;
    }

    private static int readInt(Context context, AttributeSet attrs, String name, int defValue) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return defValue;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    public SeekBar getLeftSeekBar() {
        return mLeftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return mRightSeekBar;
    }

    /** The indicator text of the left (in single mode: the only) thumb. */
    public String getIndicatorText() {
        return mLeftSeekBar.getIndicatorText();
    }

    public void setIndicatorText(String indicatorText) {
        mLeftSeekBar.setIndicatorText(indicatorText);
    }

    /** Colours of the track outside and inside the filled part. */
    public void setProgressColor(int progressDefaultColor, int progressColor) {
        mProgressDefaultColor = progressDefaultColor;
        mProgressColor = progressColor;
        invalidate();
    }

    public void setProgressTop(int progressTop) {
        mProgressTop = progressTop;
        requestLayout();
        invalidate();
    }

    /** With false, dragged thumbs keep at least a thumb's width apart. */
    public void setEnableThumbOverlap(boolean enableThumbOverlap) {
        mEnableThumbOverlap = enableThumbOverlap;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    public void setProgress(float value) {
        setProgress(value, mMax);
    }

    /** Sets both values (clamped to the range, left not above right) and tells the listener, not from the user. */
    public void setProgress(float leftValue, float rightValue) {
        float right = clamp(rightValue, mMin, mMax);
        mRightSeekBar.value = right;
        mLeftSeekBar.value = clamp(leftValue, mMin, mMode == MODE_RANGE ? right : mMax);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftSeekBar.value, mRightSeekBar.value, false);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    private float trackLeft() {
        return getPaddingLeft() + mLeftSeekBar.thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - mLeftSeekBar.thumbRadius;
    }

    private float trackCenterY() {
        if (mProgressTop >= 0) {
            return mProgressTop + mProgressHeight / 2;
        }
        return getPaddingTop() + mLeftSeekBar.indicatorHeight + mLeftSeekBar.indicatorGap + mLeftSeekBar.thumbRadius;
    }

    private float xOf(float value) {
        float span = mMax - mMin;
        float fraction = span == 0 ? 0 : (value - mMin) / span;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    private float valueAt(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        return mMin + clamp(fraction, 0, 1) * (mMax - mMin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        SeekBar seekBar = mLeftSeekBar;
        float height = trackCenterY() + seekBar.thumbRadius + getPaddingBottom();
        if (trackCenterY() - seekBar.thumbRadius - seekBar.indicatorGap - seekBar.indicatorHeight < 0) {
            // no room above the thumb: the indicator goes below it
            height += seekBar.indicatorGap + seekBar.indicatorHeight;
        }
        int minWidth = (int) (4 * seekBar.thumbRadius) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(Math.max(minWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max((int) Math.ceil(height), getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = trackCenterY();
        float half = mProgressHeight / 2;
        mPaint.setColor(mProgressDefaultColor);
        mRect.set(trackLeft(), cy - half, trackRight(), cy + half);
        canvas.drawRoundRect(mRect, half, half, mPaint);
        float leftX = xOf(mLeftSeekBar.value);
        mPaint.setColor(mProgressColor);
        if (mMode == MODE_RANGE) {
            mRect.set(leftX, cy - half, xOf(mRightSeekBar.value), cy + half);
        } else {
            mRect.set(trackLeft(), cy - half, leftX, cy + half);
        }
        canvas.drawRoundRect(mRect, half, half, mPaint);
        // the touched thumb is drawn last, on top
        if (mMode == MODE_RANGE && mTouchedSeekBar != mRightSeekBar) {
            mRightSeekBar.draw(canvas, xOf(mRightSeekBar.value), cy);
        }
        mLeftSeekBar.draw(canvas, leftX, cy);
        if (mMode == MODE_RANGE && mTouchedSeekBar == mRightSeekBar) {
            mRightSeekBar.draw(canvas, xOf(mRightSeekBar.value), cy);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchedSeekBar = mLeftSeekBar;
                if (mMode == MODE_RANGE) {
                    float toLeft = Math.abs(x - xOf(mLeftSeekBar.value));
                    float toRight = Math.abs(x - xOf(mRightSeekBar.value));
                    // stacked thumbs: the side of the touch picks the thumb
                    if (toRight < toLeft || (toRight == toLeft && x > xOf(mRightSeekBar.value))) {
                        mTouchedSeekBar = mRightSeekBar;
                    }
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTouchedSeekBar == mLeftSeekBar);
                }
                moveTouchedSeekBar(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouchedSeekBar != null) {
                    moveTouchedSeekBar(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTouchedSeekBar != null) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        moveTouchedSeekBar(x);
                    }
                    boolean isLeft = mTouchedSeekBar == mLeftSeekBar;
                    mTouchedSeekBar = null;
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, isLeft);
                    }
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTouchedSeekBar(float x) {
        float value = valueAt(x);
        if (mMode == MODE_RANGE) {
            float gap = mEnableThumbOverlap ? 0 : valueAt(trackLeft() + 2 * mLeftSeekBar.thumbRadius) - mMin;
            if (mTouchedSeekBar == mLeftSeekBar) {
                value = Math.min(value, mRightSeekBar.value - gap);
            } else {
                value = Math.max(value, mLeftSeekBar.value + gap);
            }
        }
        mTouchedSeekBar.value = clamp(value, mMin, mMax);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftSeekBar.value, mRightSeekBar.value, true);
        }
    }
}
