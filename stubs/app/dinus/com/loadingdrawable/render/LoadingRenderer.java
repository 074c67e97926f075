// Stand-in for LoadingDrawable's LoadingRenderer (app.dinus.com.loadingdrawable), written from this app's calls.
package app.dinus.com.loadingdrawable.render;

import android.animation.ValueAnimator;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A drawable that repeats an animation cycle of `duration` ms between start() and stop();
 * subclasses draw the frame for the cycle's progress (0..1).
 */
public abstract class LoadingRenderer extends Drawable implements Animatable {
    protected float width;
    protected float height;
    protected long duration;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    protected LoadingRenderer() {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            computeRender((float) animation.getAnimatedValue());
            invalidateSelf();
        });
    }

    /** Works out the frame for this point of the cycle. */
    protected abstract void computeRender(float progress);

    @Override
    public void start() {
        if (animator.isStarted()) return;
        animator.setDuration(duration);
        animator.start();
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isStarted();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) width;
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) height;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
