// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator), written from this app's calls.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

/**
 * Drives a MagicIndicator without a pager: the app tells it the selected index (0 at first) and
 * swaps its fragments itself.
 */
public class FragmentContainerHelper {

    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_SETTLING = 2;

    private final MagicIndicator mMagicIndicator;
    private int mLastIndex;
    private ValueAnimator mScrollAnimator;

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /** Selects {@code selectedIndex}; with {@code smooth} the indicator slides there, else it jumps. */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            mScrollAnimator.cancel();
        }
        int from = mLastIndex;
        mLastIndex = selectedIndex;
        if (!smooth) {
            mMagicIndicator.onPageSelected(selectedIndex);
            return;
        }
        mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_SETTLING);
        mMagicIndicator.onPageSelected(selectedIndex);
        ValueAnimator animator = ValueAnimator.ofFloat(from, selectedIndex);
        animator.setDuration(150);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            int position = (int) Math.floor(value);
            mMagicIndicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mMagicIndicator.onPageScrolled(selectedIndex, 0f, 0);
                mMagicIndicator.onPageScrollStateChanged(SCROLL_STATE_IDLE);
            }
        });
        mScrollAnimator = animator;
        animator.start();
    }
}
