// Stand-in for WheelPicker's WheelPicker (com.aigestudio.wheelpicker), written from this app's calls.
package com.aigestudio.wheelpicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items ({@code String.valueOf(item)}), the selected one in the middle row.
 * Dragging (or flinging) scrolls it; when it settles on the nearest item, that item becomes the
 * selected one and the listener is told. Selecting by code does not call the listener.
 */
public class WheelPicker extends View {

    /** Told when a scroll by the user settles on an item. */
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The number of rows is fixed at five in this stub, while the library's WheelPicker lets it be
     * changed in code or from layout XML.
     */
    private static final int VISIBLE_ITEM_COUNT = 5;
    private static final int NORMAL_TEXT_COLOR = 0xFF999999;
    private static final int SELECTED_TEXT_COLOR = Color.BLACK;

    private List<?> mData = new ArrayList<>();
    private OnItemSelectedListener mOnItemSelectedListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mItemHeight;
    /** How far the wheel is scrolled: item {@code i} is in the middle at {@code i * mItemHeight}. */
    private float mScrollOffset;
    private int mSelectedItemPosition;
    private int mCurrentItemPosition;

    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final Scroller mFlingCalculator;
    private VelocityTracker mVelocityTracker;
    private float mLastTouchY;
    private float mDownTouchY;
    private boolean mDragging;
    private ValueAnimator mScrollAnimator;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only the base View reads attrs in this stub; the library's WheelPicker also takes its
        // own styling from layout attributes, such as text size, colours and visible item count.
        super(context, attrs);
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        mPaint.setTextSize(20 * scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mItemHeight = (int) (mPaint.getTextSize() * 2);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        mFlingCalculator = new Scroller(context);
    }

    public List<?> getData() {
        return mData;
    }

    /** Keeps the selected position when the new list still has it, else selects the first item. */
    public void setData(List<?> data) {
        mData = data == null ? new ArrayList<>() : data;
        stopScroll();
        if (mSelectedItemPosition >= mData.size()) {
            mSelectedItemPosition = 0;
        }
        scrollToItem(mSelectedItemPosition);
        requestLayout();
    }

    public Typeface getTypeface() {
        return mPaint.getTypeface();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /** Selects {@code position} (clamped to the data), without calling the listener. */
    public void setSelectedItemPosition(int position, boolean animated) {
        stopScroll();
        int target = clampPosition(position);
        mSelectedItemPosition = target;
        if (animated) {
            animateScrollTo(target * (float) mItemHeight, false);
        } else {
            scrollToItem(target);
        }
    }

    /** The item last settled on, by the user or by {@link #setSelectedItemPosition}. */
    public int getSelectedItemPosition() {
        return mSelectedItemPosition;
    }

    /** The item in the middle row now (while a scroll runs, the one it passes). */
    public int getCurrentItemPosition() {
        return mCurrentItemPosition;
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private void scrollToItem(int position) {
        setScrollOffset(position * (float) mItemHeight);
    }

    private void setScrollOffset(float offset) {
        float max = Math.max(0, mData.size() - 1) * (float) mItemHeight;
        mScrollOffset = Math.max(0, Math.min(offset, max));
        mCurrentItemPosition = clampPosition(Math.round(mScrollOffset / mItemHeight));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEM_COUNT + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData.isEmpty()) {
            return;
        }
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerX = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float centerY = (top + bottom) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom);
        int first = Math.max(0, (int) Math.floor((mScrollOffset - (centerY - top)) / mItemHeight));
        int last = Math.min(mData.size() - 1, (int) Math.ceil((mScrollOffset + (bottom - centerY)) / mItemHeight));
        for (int i = first; i <= last; i++) {
            float distance = i * (float) mItemHeight - mScrollOffset;
            // items fade towards the top and bottom edges
            float fade = 1 - Math.min(1f, Math.abs(distance) / ((bottom - top) / 2f + mItemHeight / 2f));
            mPaint.setColor(i == mCurrentItemPosition ? SELECTED_TEXT_COLOR : NORMAL_TEXT_COLOR);
            mPaint.setAlpha((int) (255 * (0.3f + 0.7f * fade)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, centerY + distance + baselineShift, mPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                mDownTouchY = mLastTouchY = event.getY();
                mDragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getY() - mDownTouchY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setScrollOffset(mScrollOffset - (event.getY() - mLastTouchY));
                }
                mLastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                float target = mScrollOffset;
                if (mDragging) {
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocity = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        mFlingCalculator.fling(0, (int) mScrollOffset, 0, -velocity,
                                0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                        target = mFlingCalculator.getFinalY();
                        mFlingCalculator.forceFinished(true);
                    }
                }
                int position = clampPosition(Math.round(target / mItemHeight));
                animateScrollTo(position * (float) mItemHeight, true);
                endTouch();
                break;
            case MotionEvent.ACTION_CANCEL:
                animateScrollTo(mCurrentItemPosition * (float) mItemHeight, true);
                endTouch();
                break;
        }
        return true;
    }

    private void endTouch() {
        mDragging = false;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void stopScroll() {
        if (mScrollAnimator != null) {
            ValueAnimator animator = mScrollAnimator;
            mScrollAnimator = null;
            animator.cancel();
        }
    }

    /** Scrolls to {@code offset} (a whole item); if {@code fromUser}, the item is reported when reached. */
    private void animateScrollTo(float offset, boolean fromUser) {
        stopScroll();
        float distance = Math.abs(offset - mScrollOffset);
        if (distance < 1) {
            setScrollOffset(offset);
            settle(fromUser);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mScrollOffset, offset);
        animator.setDuration((long) Math.min(600, 150 + distance / mItemHeight * 40));
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> setScrollOffset((float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // a cancelled scroll (stopScroll cleared mScrollAnimator) does not settle
                if (mScrollAnimator == animation) {
                    mScrollAnimator = null;
                    settle(fromUser);
                }
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }

    private void settle(boolean fromUser) {
        if (!fromUser || mData.isEmpty()) {
            return;
        }
        mSelectedItemPosition = mCurrentItemPosition;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(mSelectedItemPosition), mSelectedItemPosition);
        }
    }
}
