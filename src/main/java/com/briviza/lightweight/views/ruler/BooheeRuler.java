/*
 * Lets the user pick a whole-number scale by dragging a ruler past a fixed centre cursor. A drag
 * turns finger movement into a pixel position measured from minScale; dragBy clamps that position
 * to the range and feeds the edge glows, and setPosition converts it back into currentScale. On
 * release, either OverScroller flings, with computeScroll following it frame by frame, or
 * snapToScale glides to the nearest mark. currentScale is the single shared state: onDraw places
 * every mark relative to it, and notifyScale reports its rounded value, using lastNotified to skip
 * repeats.
 */
package com.briviza.lightweight.views.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EdgeEffect;
import android.widget.OverScroller;

import com.briviza.lightweight.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A scale ruler that is dragged under a fixed cursor in its middle. Scales are whole numbers from
 * minScale to maxScale, scaleInterval apart; every count-th one is a big mark labelled with
 * scale x factor (e.g. 655 x 0.1 = "65.5"). After a drag or fling the ruler settles on the nearest
 * mark. The callback gets the scale under the cursor each time it changes, and on every
 * setCurrentScale.
 * <p>
 * rulerStyle puts the head (the edge the marks hang from) at the top or bottom of a horizontal
 * ruler, where scales grow to the right, or at the left or right of a vertical one, where they
 * grow downwards.
 * <p>
 * Written in Java so that Kotlin callers can both assign {@code callback = { }} and call
 * {@code setCallback { }}.
 */
public class BooheeRuler extends View {
    /**
     * Values of rulerStyle. isHorizontal and isHeadAtStart read them to choose the axis and which
     * edge holds the head.
     */
    private static final int TOP_HEAD = 0;
    private static final int BOTTOM_HEAD = 1;
    private static final int LEFT_HEAD = 2;
    private static final int RIGHT_HEAD = 3;

    /**
     * Length in milliseconds of the glide in snapToScale.
     */
    private static final int SNAP_DURATION = 200;

    private int minScale;
    private int maxScale;
    /**
     * Fractional while a drag, fling or snap is in progress, and a whole number once a snap
     * completes.
     */
    private float currentScale;
    /**
     * With count of 0 or less no mark counts as big, so nothing is labelled.
     */
    private int count;
    private float factor;
    private final float scaleInterval;
    private final float smallScaleLength;
    private final float smallScaleWidth;
    private final float bigScaleLength;
    private final float bigScaleWidth;
    private final float textMarginHead;
    private final float outlineWidth;
    private final float paddingStartAndEnd;
    private final float cursorWidth;
    private final float cursorHeight;
    private final Drawable cursorDrawable;
    private final boolean canEdgeEffect;
    private final int rulerStyle;

    private Function1<Float, Unit> callback;
    /**
     * Integer.MIN_VALUE is a sentinel that no rounded scale should equal, so the next notifyScale
     * reports even an unchanged scale.
     */
    private int lastNotified = Integer.MIN_VALUE;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private final EdgeEffect startEdge;
    private final EdgeEffect endEdge;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    /**
     * Obtained on the first touch event and recycled in endTouch at the end of each gesture.
     */
    private VelocityTracker velocityTracker;
    /**
     * downTouch is where the gesture began and is used for the slop test. lastTouch is the
     * previous position, used for per-move deltas. Both are along the ruler's axis only.
     */
    private float downTouch;
    private float lastTouch;
    private boolean dragging;

    public BooheeRuler(Context context) {
        this(context, null);
    }

    public BooheeRuler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BooheeRuler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The label size uses scaledDensity, so it follows the user's font size setting, while the
        // marks use plain density.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BooheeRuler, defStyleAttr, 0);
        minScale = ta.getInteger(R.styleable.BooheeRuler_minScale, 0);
        maxScale = ta.getInteger(R.styleable.BooheeRuler_maxScale, 1000);
        currentScale = ta.getFloat(R.styleable.BooheeRuler_currentScale, minScale);
        count = ta.getInteger(R.styleable.BooheeRuler_count, 10);
        factor = ta.getFloat(R.styleable.BooheeRuler_factor, 0.1f);
        scaleInterval = ta.getDimension(R.styleable.BooheeRuler_scaleInterval, 8 * density);
        smallScaleLength = ta.getDimension(R.styleable.BooheeRuler_smallScaleLength, 15 * density);
        smallScaleWidth = ta.getDimension(R.styleable.BooheeRuler_smallScaleWidth, 1.5f * density);
        bigScaleLength = ta.getDimension(R.styleable.BooheeRuler_bigScaleLength, 30 * density);
        bigScaleWidth = ta.getDimension(R.styleable.BooheeRuler_bigScaleWidth, 2 * density);
        float numberTextSize = ta.getDimension(R.styleable.BooheeRuler_numberTextSize, 18 * scaledDensity);
        int numberTextColor = ta.getColor(R.styleable.BooheeRuler_numberTextColor, 0xFF333333);
        int scaleColor = ta.getColor(R.styleable.BooheeRuler_scaleColor, 0xFFCCCCCC);
        textMarginHead = ta.getDimension(R.styleable.BooheeRuler_textMarginHead, 45 * density);
        outlineWidth = ta.getDimension(R.styleable.BooheeRuler_outlineWidth, 1 * density);
        paddingStartAndEnd = ta.getDimension(R.styleable.BooheeRuler_paddingStartAndEnd, 0);
        cursorDrawable = ta.getDrawable(R.styleable.BooheeRuler_cursorDrawable);
        cursorWidth = ta.getDimension(R.styleable.BooheeRuler_cursorWidth, 3 * density);
        cursorHeight = ta.getDimension(R.styleable.BooheeRuler_cursorHeight, 40 * density);
        canEdgeEffect = ta.getBoolean(R.styleable.BooheeRuler_canEdgeEffect, true);
        // Without its own edgeColor, the edge glow takes the mark colour.
        int edgeColor = ta.getColor(R.styleable.BooheeRuler_edgeColor, scaleColor);
        rulerStyle = ta.getInt(R.styleable.BooheeRuler_rulerStyle, TOP_HEAD);
        Drawable background = ta.getDrawable(R.styleable.BooheeRuler_rulerBackGround);
        ta.recycle();

        if (background != null) {
            setBackground(background);
        }
        scalePaint.setColor(scaleColor);
        // Round caps extend each line by half its stroke width past both ends.
        scalePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(numberTextColor);
        textPaint.setTextSize(numberTextSize);
        // Labels are centred on their mark along the ruler. onDraw centres them across it.
        textPaint.setTextAlign(Paint.Align.CENTER);
        cursorPaint.setColor(numberTextColor);

        scroller = new OverScroller(context);
        startEdge = new EdgeEffect(context);
        endEdge = new EdgeEffect(context);
        startEdge.setColor(edgeColor);
        endEdge.setColor(edgeColor);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        // The starting value from XML is rounded and clamped, e.g. 655.4 becomes 655. No callback
        // can be set yet, so nothing is reported.
        currentScale = clampScale(Math.round(currentScale));
    }

    public Function1<Float, Unit> getCallback() {
        return callback;
    }

    public void setCallback(Function1<Float, Unit> callback) {
        this.callback = callback;
    }

    public int getMinScale() {
        return minScale;
    }

    /**
     * Only stores the value and redraws. currentScale is not brought into the new range until
     * refreshRuler or setCurrentScale.
     */
    public void setMinScale(int minScale) {
        this.minScale = minScale;
        invalidate();
    }

    public int getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(int maxScale) {
        this.maxScale = maxScale;
        invalidate();
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    public float getFactor() {
        return factor;
    }

    public void setFactor(float factor) {
        this.factor = factor;
        invalidate();
    }

    public float getCurrentScale() {
        return currentScale;
    }

    /**
     * Moves the cursor to the nearest mark of scale (kept within minScale..maxScale) and always
     * calls the callback, even when the scale is unchanged.
     */
    public void setCurrentScale(float scale) {
        // Stops any running fling or snap, so computeScroll does not overwrite the new scale on
        // the next frame.
        scroller.forceFinished(true);
        currentScale = clampScale(Math.round(scale));
        // Resetting the sentinel makes notifyScale report even when the rounded scale equals the
        // last one reported.
        lastNotified = Integer.MIN_VALUE;
        notifyScale();
        invalidate();
    }

    /**
     * Applies changed minScale, maxScale, count or factor: the cursor is kept within the new range
     * and the ruler is redrawn.
     */
    public void refreshRuler() {
        scroller.forceFinished(true);
        // For example, with currentScale 655 and maxScale lowered to 600, the cursor moves to 600.
        // The callback hears of it only if 600 differs from the last value reported.
        currentScale = clampScale(Math.round(currentScale));
        notifyScale();
        requestLayout();
        invalidate();
    }

    private boolean isHorizontal() {
        return rulerStyle == TOP_HEAD || rulerStyle == BOTTOM_HEAD;
    }

    private boolean isHeadAtStart() {
        return rulerStyle == TOP_HEAD || rulerStyle == LEFT_HEAD;
    }

    private float clampScale(float scale) {
        // When minScale is greater than maxScale, the outer max wins and the result is minScale.
        return Math.max(minScale, Math.min(maxScale, scale));
    }

    /** Offset of the cursor from minScale, in pixels. */
    private float position() {
        // For example, minScale 300, currentScale 655 and scaleInterval 8 px give 2840 px.
        return (currentScale - minScale) * scaleInterval;
    }

    private float maxPosition() {
        // A range with maxScale below minScale gives 0, so drags and flings cannot move the ruler.
        return Math.max(0, (maxScale - minScale) * scaleInterval);
    }

    private void setPosition(float position) {
        // The inverse of position(). Continuing the example, position 2844 gives 655.5, a scale
        // between two marks.
        currentScale = minScale + position / scaleInterval;
        notifyScale();
        invalidate();
    }

    /** Tells the callback the mark nearest to the cursor when it differs from the last one told. */
    private void notifyScale() {
        // Math.round rounds halves up, so 655.5 reports 656. The callback therefore fires once per
        // mark crossed and only ever receives whole numbers.
        int scale = Math.round(currentScale);
        if (scale == lastNotified) {
            return;
        }
        lastNotified = scale;
        if (callback != null) {
            callback.invoke((float) scale);
        }
    }

    /** Glides to the nearest mark; when already there, the scale is final. */
    private void snapToScale() {
        // The scale is clamped before rounding, so the target mark always lies within the range.
        int target = Math.round(clampScale(currentScale));
        // OverScroller works in whole pixels, so both ends are rounded and compared as ints.
        int from = Math.round(position());
        int to = Math.round((target - minScale) * scaleInterval);
        if (from != to) {
            // Only the x channel of the scroller carries the position, whatever the ruler's
            // orientation. computeScroll reads it back each frame.
            scroller.startScroll(from, 0, to - from, 0, SNAP_DURATION);
            postInvalidateOnAnimation();
        } else {
            // Already within a pixel of the mark: currentScale is set to the exact whole value,
            // dropping any leftover fraction, and the final value is reported.
            currentScale = target;
            notifyScale();
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size across the ruler is the largest of the long mark, the cursor, and the label's
        // reach (textMarginHead plus the text size). With the defaults at density 3 these are 90,
        // 120 and 135 + 54, giving 189 px.
        float cross = Math.max(Math.max(bigScaleLength, cursorHeight), textMarginHead + textPaint.getTextSize());
        if (isHorizontal()) {
            // Along the ruler the view takes the space it is given. Only the size across it is
            // computed.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(Math.round(cross), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(Math.round(cross), widthMeasureSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the coordinate along the ruler matters. Movement across it is ignored.
        float touch = isHorizontal() ? event.getX() : event.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a fling or snap so the finger catches the ruler. Returning true keeps the
                // rest of the gesture coming to this view.
                scroller.forceFinished(true);
                downTouch = touch;
                lastTouch = touch;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Movement within touchSlop is not yet a drag. lastTouch is reset when dragging
                // starts, so the slop distance does not show up as a jump.
                if (!dragging && Math.abs(touch - downTouch) > touchSlop) {
                    dragging = true;
                    lastTouch = touch;
                    if (getParent() != null) {
                        // From here on, a scrolling parent cannot take over the gesture.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    // lastTouch minus touch: a finger moving 10 px left (or up) adds 10 px to the
                    // position, bringing higher scales under the cursor.
                    dragBy(lastTouch - touch);
                    lastTouch = touch;
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocity = isHorizontal() ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                // Edge glows are released on every lift, whether or not a fling follows.
                releaseEdges();
                // A tap, or a drag too slow to fling, goes straight to snapToScale.
                if (dragging && Math.abs(velocity) > minFlingVelocity) {
                    // The finger moving left (or up) brings higher scales to the cursor.
                    scroller.fling(Math.round(position()), 0, Math.round(-velocity), 0,
                            0, Math.round(maxPosition()), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    snapToScale();
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                releaseEdges();
                // A cancelled gesture never flings, but it still settles on a mark.
                snapToScale();
                endTouch();
                return true;
            default:
                // Other actions, such as extra pointers, are consumed and ignored.
                return true;
        }
    }

    private void dragBy(float delta) {
        // An overshoot pulls the glow at that end by the fraction of the view length it
        // overshoots. For example, a target of -54 on a 1080 px ruler gives onPull(0.05), and the
        // position is then held at 0.
        float target = position() + delta;
        float max = maxPosition();
        float length = isHorizontal() ? getWidth() : getHeight();
        if (target < 0) {
            if (canEdgeEffect && length > 0) {
                startEdge.onPull(-target / length);
                // The opposite edge is released, so only one end glows at a time.
                endEdge.onRelease();
            }
            target = 0;
        } else if (target > max) {
            if (canEdgeEffect && length > 0) {
                endEdge.onPull((target - max) / length);
                startEdge.onRelease();
            }
            target = max;
        }
        setPosition(target);
    }

    private void releaseEdges() {
        startEdge.onRelease();
        endEdge.onRelease();
        // The released glows fade out over later frames, so a redraw is requested.
        postInvalidateOnAnimation();
    }

    private void endTouch() {
        dragging = false;
        // A recycled tracker must not be used again, so the field is cleared and the next gesture
        // obtains a new one.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Returns true while a fling or snap is running, including the frame on which it ends.
        if (scroller.computeScrollOffset()) {
            setPosition(scroller.getCurrX());
            if (scroller.isFinished()) {
                // When a fling ends, it snaps to the nearest mark. When a snap's own glide ends,
                // snapToScale finds from equal to to and finalizes the scale.
                snapToScale();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean horizontal = isHorizontal();
        float length = horizontal ? getWidth() : getHeight();
        float cross = horizontal ? getHeight() : getWidth();
        // The cursor stays at the centre. Each mark is drawn at center + (scale - currentScale) *
        // scaleInterval, so moving currentScale moves the marks.
        float center = length / 2;
        boolean headAtStart = isHeadAtStart();

        canvas.save();
        if (horizontal) {
            // The clip leaves paddingStartAndEnd bare at both ends for the marks and the outline
            // only. The cursor and glows are drawn after restore.
            canvas.clipRect(paddingStartAndEnd, 0, length - paddingStartAndEnd, cross);
        } else {
            canvas.clipRect(0, paddingStartAndEnd, cross, length - paddingStartAndEnd);
        }

        // the outline along the head edge
        if (outlineWidth > 0) {
            scalePaint.setStrokeWidth(outlineWidth);
            // The line is inset by half its width, so its stroke sits fully inside the view.
            float c = headAtStart ? outlineWidth / 2 : cross - outlineWidth / 2;
            drawLine(canvas, horizontal, 0, length, c, c);
        }

        // Only the marks in view, plus one beyond each end, are drawn. With a 1080 px width,
        // center 540, scaleInterval 24 and currentScale 655.5, first is 632 and last is 679,
        // before clamping to the range.
        int first = (int) Math.max(minScale, Math.floor(currentScale - center / scaleInterval) - 1);
        int last = (int) Math.min(maxScale, Math.ceil(currentScale + (length - center) / scaleInterval) + 1);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent, so the text's middle, not its
        // baseline, sits on the label position.
        float textCenterOffset = -(metrics.ascent + metrics.descent) / 2;
        for (int scale = first; scale <= last; scale++) {
            float m = center + (scale - currentScale) * scaleInterval;
            // floorMod keeps negative scales correct too: with count 10, both -10 and 10 are big
            // marks.
            boolean big = count > 0 && Math.floorMod(scale, count) == 0;
            float markLength = big ? bigScaleLength : smallScaleLength;
            scalePaint.setStrokeWidth(big ? bigScaleWidth : smallScaleWidth);
            if (headAtStart) {
                drawLine(canvas, horizontal, m, m, 0, markLength);
            } else {
                drawLine(canvas, horizontal, m, m, cross - markLength, cross);
            }
            if (big) {
                // A null text leaves the big mark unlabelled.
                String text = RulerStringUtil.resultValueOf(scale, factor);
                if (text != null) {
                    // textMarginHead is the distance from the head edge to the label's centre.
                    float c = headAtStart ? textMarginHead : cross - textMarginHead;
                    if (horizontal) {
                        canvas.drawText(text, m, c + textCenterOffset, textPaint);
                    } else {
                        canvas.drawText(text, c, m + textCenterOffset, textPaint);
                    }
                }
            }
        }
        canvas.restore();

        // Drawn after the clip is restored, so the cursor and glows also cover the padded ends.
        drawCursor(canvas, horizontal, center, cross, headAtStart);
        drawEdges(canvas, horizontal);
    }

    /** A line from (m1, c1) to (m2, c2), m along the ruler and c across it. */
    private void drawLine(Canvas canvas, boolean horizontal, float m1, float m2, float c1, float c2) {
        if (horizontal) {
            canvas.drawLine(m1, c1, m2, c2, scalePaint);
        } else {
            canvas.drawLine(c1, m1, c2, m2, scalePaint);
        }
    }

    /** cursorWidth along the ruler, cursorHeight across it from the head. */
    private void drawCursor(Canvas canvas, boolean horizontal, float center, float cross, boolean headAtStart) {
        float mStart = center - cursorWidth / 2;
        float mEnd = center + cursorWidth / 2;
        float cStart = headAtStart ? 0 : cross - cursorHeight;
        float cEnd = headAtStart ? cursorHeight : cross;
        // The along and across extents are swapped into x and y according to the orientation.
        int left = Math.round(horizontal ? mStart : cStart);
        int top = Math.round(horizontal ? cStart : mStart);
        int right = Math.round(horizontal ? mEnd : cEnd);
        int bottom = Math.round(horizontal ? cEnd : mEnd);
        if (cursorDrawable != null) {
            cursorDrawable.setBounds(left, top, right, bottom);
            cursorDrawable.draw(canvas);
        } else {
            // Without a cursorDrawable, a plain rectangle in the label colour marks the cursor.
            canvas.drawRect(left, top, right, bottom, cursorPaint);
        }
    }

    private void drawEdges(Canvas canvas, boolean horizontal) {
        if (!canEdgeEffect) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        boolean more = false;
        if (!startEdge.isFinished()) {
            // EdgeEffect draws along the top edge of its canvas. The rotation by 270 and the shift
            // by -height lay that edge along the view's left side.
            int restore = canvas.save();
            if (horizontal) {
                canvas.rotate(270);
                canvas.translate(-height, 0);
                startEdge.setSize(height, width);
            } else {
                startEdge.setSize(width, height);
            }
            // draw returns true while the glow is still animating.
            more = startEdge.draw(canvas);
            canvas.restoreToCount(restore);
        }
        if (!endEdge.isFinished()) {
            int restore = canvas.save();
            if (horizontal) {
                // Rotating by 90 and shifting by -width lay the glow along the view's right side.
                canvas.rotate(90);
                canvas.translate(0, -width);
                endEdge.setSize(height, width);
            } else {
                // The shift and the half turn about (width, 0) map the glow's top edge onto the
                // view's bottom edge, glowing upwards.
                canvas.translate(-width, height);
                canvas.rotate(180, width, 0);
                endEdge.setSize(width, height);
            }
            more |= endEdge.draw(canvas);
            canvas.restoreToCount(restore);
        }
        if (more) {
            // Another frame is requested as long as either glow is still animating.
            postInvalidateOnAnimation();
        }
    }
}
