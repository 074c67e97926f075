// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.SlideUpAnimator;

/** A popup across the screen's bottom edge that slides up into view. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
        contentContainer.setLayoutParams(
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new SlideUpAnimator(contentContainer, ANIMATION_DURATION);
    }
}
