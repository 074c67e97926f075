// Stand-in for XPopup's fade animator (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** Fades the popup content in and out. */
public class AlphaAnimator extends PopupAnimator {
    private final long duration;

    public AlphaAnimator(View target, long duration) {
        super(target);
        this.duration = duration;
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().alpha(1f).setDuration(duration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().alpha(0f).setDuration(duration).start();
    }
}
