/*
 * Slides the popup's target view in from 100 pixels above its resting place and back up again,
 * each move taking 200 milliseconds.
 */
package com.briviza.lightweight.views

import com.lxj.xpopup.animator.PopupAnimator

class CustomTranslateAnimator : PopupAnimator() {
    override fun initAnimator() {
        targetView.translationY = -100f
    }

    override fun animateShow() {
        targetView.animate().translationY(0f)
            .setDuration(200)
            .start()
    }

    override fun animateDismiss() {
        targetView.animate().translationY(-100f)
            .setDuration(200)
            .start()
    }

}
