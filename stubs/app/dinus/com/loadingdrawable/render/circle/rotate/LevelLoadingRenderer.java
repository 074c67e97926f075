// Stand-in for LoadingDrawable's LevelLoadingRenderer (app.dinus.com.loadingdrawable), written from this app's calls.
package app.dinus.com.loadingdrawable.render.circle.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import app.dinus.com.loadingdrawable.render.LoadingRenderer;

/**
 * A turning ring: three arcs of the level colour (full, 2/3 and 1/3 opacity) share one head that
 * goes round twice per cycle, each paler arc a third of the sweep longer than the one over it; the
 * sweep grows and shrinks twice per cycle.
 */
public class LevelLoadingRenderer extends LoadingRenderer {
    private static final int LEVELS = 3;
    private static final float MIN_SWEEP = 30f;
    private static final float MAX_SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final int levelColor;
    private final float strokeWidth;
    private final float centerRadius;
    private float headAngle;
    private float sweep = MIN_SWEEP;
    private int alpha = 255;

    private LevelLoadingRenderer(Builder builder) {
        width = builder.width;
        height = builder.height;
        duration = builder.duration;
        levelColor = builder.levelColor;
        strokeWidth = builder.strokeWidth;
        centerRadius = builder.centerRadius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void computeRender(float progress) {
        headAngle = progress * 720f - 90f;
        // In this stub the sweep follows a plain sine of progress. The library's renderer shapes
        // its arc motion with interpolators instead.
        sweep = MIN_SWEEP + (MAX_SWEEP - MIN_SWEEP) * (float) Math.abs(Math.sin(progress * 2 * Math.PI));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(centerRadius, Math.min(bounds.width(), bounds.height()) / 2f) - strokeWidth / 2f;
        arcBounds.set(bounds.exactCenterX() - radius, bounds.exactCenterY() - radius,
                bounds.exactCenterX() + radius, bounds.exactCenterY() + radius);
        // The palest, longest arc first, so that the brighter shorter ones lie over it.
        for (int level = LEVELS - 1; level >= 0; level--) {
            float levelSweep = sweep * (level + 1) / LEVELS;
            int levelAlpha = Color.alpha(levelColor) * (LEVELS - level) / LEVELS * alpha / 255;
            paint.setColor(levelColor);
            paint.setAlpha(levelAlpha);
            canvas.drawArc(arcBounds, headAngle - levelSweep, levelSweep, false, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    /** Sizes are in px; each size setter takes an int or a float. */
    public static class Builder {
        private float width;
        private float height;
        private float strokeWidth;
        private float centerRadius;
        private long duration = 1333;
        private int levelColor = Color.WHITE;

        public Builder(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            width = 56 * density;
            height = 56 * density;
            strokeWidth = 2.5f * density;
            centerRadius = 12.5f * density;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setLevelColor(int color) {
            this.levelColor = color;
            return this;
        }

        public Builder setStrokeWidth(int strokeWidth) {
            return setStrokeWidth((float) strokeWidth);
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Builder setWidth(int width) {
            return setWidth((float) width);
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            return setHeight((float) height);
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setCenterRadius(int centerRadius) {
            return setCenterRadius((float) centerRadius);
        }

        public Builder setCenterRadius(float centerRadius) {
            this.centerRadius = centerRadius;
            return this;
        }

        public LevelLoadingRenderer build() {
            return new LevelLoadingRenderer(this);
        }
    }
}
