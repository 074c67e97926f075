// Stand-in for LoadingDrawable's LoadingView (app.dinus.com.loadingdrawable), written from this app's calls.
package app.dinus.com.loadingdrawable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.dinus.com.loadingdrawable.render.LoadingRenderer;

/** Shows a LoadingRenderer, running it while the view is attached and shown. */
public class LoadingView extends ImageView {
    private LoadingRenderer renderer;

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoadingRenderer(LoadingRenderer loadingRenderer) {
        if (renderer != null) renderer.stop();
        renderer = loadingRenderer;
        // The renderer is set directly as the image drawable in this stub, where the library's
        // LoadingView first wraps it in a LoadingDrawable.
        setImageDrawable(loadingRenderer);
        updateRunning();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (renderer != null) renderer.stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateRunning();
    }

    private void updateRunning() {
        if (renderer == null) return;
        if (isAttachedToWindow() && isShown()) renderer.start(); else renderer.stop();
    }
}
