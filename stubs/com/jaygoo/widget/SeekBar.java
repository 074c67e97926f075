// Stand-in for RangeSeekBar's SeekBar (com.jaygoo.widget), written from this app's calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;

/** One thumb of a RangeSeekBar: its value, and the indicator text drawn in a bubble next to it. */
public class SeekBar {

    private static final int THUMB_COLOR = Color.WHITE;
    private static final int THUMB_STROKE_COLOR = 0xFFCCCCCC;
    private static final int INDICATOR_COLOR = 0xFF333333;
    private static final int INDICATOR_TEXT_COLOR = Color.WHITE;

    final float thumbRadius;
    final float indicatorHeight;
    final float indicatorGap;
    private final float mIndicatorPaddingX;
    private final float mIndicatorCorner;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final RangeSeekBar mRangeSeekBar;
    private String mIndicatorText = "";
    float value;

    SeekBar(RangeSeekBar rangeSeekBar, Context context) {
        mRangeSeekBar = rangeSeekBar;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        thumbRadius = 10 * metrics.density;
        indicatorGap = 4 * metrics.density;
        mIndicatorPaddingX = 6 * metrics.density;
        mIndicatorCorner = 4 * metrics.density;
        mTextPaint.setTextSize(12 * metrics.scaledDensity);
        mTextPaint.setColor(INDICATOR_TEXT_COLOR);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        indicatorHeight = fontMetrics.descent - fontMetrics.ascent + 8 * metrics.density;
    }

    public String getIndicatorText() {
        return mIndicatorText;
    }

    public void setIndicatorText(String indicatorText) {
        mIndicatorText = indicatorText == null ? "" : indicatorText;
        mRangeSeekBar.invalidate();
    }

    /** Draws the thumb centred at (cx, cy), and the indicator above it (below when there is no room). */
    void draw(Canvas canvas, float cx, float cy) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(THUMB_COLOR);
        canvas.drawCircle(cx, cy, thumbRadius, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(THUMB_STROKE_COLOR);
        canvas.drawCircle(cx, cy, thumbRadius, mPaint);
        // In this stub the indicator bubble is drawn whenever its text is non-empty. In the
        // library, by default it shows only while a thumb is being touched.
        if (mIndicatorText.isEmpty()) {
            return;
        }
        float width = mTextPaint.measureText(mIndicatorText) + 2 * mIndicatorPaddingX;
        float top = cy - thumbRadius - indicatorGap - indicatorHeight;
        if (top < 0) {
            top = cy + thumbRadius + indicatorGap;
        }
        float left = Math.max(0, Math.min(cx - width / 2, mRangeSeekBar.getWidth() - width));
        mRect.set(left, top, left + width, top + indicatorHeight);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(INDICATOR_COLOR);
        canvas.drawRoundRect(mRect, mIndicatorCorner, mIndicatorCorner, mPaint);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        canvas.drawText(mIndicatorText, mRect.centerX(),
                mRect.centerY() - (fontMetrics.ascent + fontMetrics.descent) / 2, mTextPaint);
    }
}
