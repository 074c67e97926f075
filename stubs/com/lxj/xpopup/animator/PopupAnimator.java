// Stand-in for XPopup's PopupAnimator (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.animator;

import android.view.View;

/** Moves a popup's content in and out; the popup sets targetView before initAnimator(). */
public abstract class PopupAnimator {
    public View targetView;

    public PopupAnimator() {
    }

    public PopupAnimator(View targetView) {
        this.targetView = targetView;
    }

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();
}
