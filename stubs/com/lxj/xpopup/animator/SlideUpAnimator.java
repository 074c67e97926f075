// Stand-in for XPopup's bottom slide animator (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** Slides the popup content up from below the screen's bottom edge, and back down on dismiss. */
public class SlideUpAnimator extends PopupAnimator {
    private final long duration;

    public SlideUpAnimator(View target, long duration) {
        super(target);
        this.duration = duration;
    }

    @Override
    public void initAnimator() {
        targetView.setTranslationY(targetView.getResources().getDisplayMetrics().heightPixels);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0f).setDuration(duration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(targetView.getResources().getDisplayMetrics().heightPixels)
                .setDuration(duration).start();
    }
}
