// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.animator.AlphaAnimator;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A full-screen overlay added to the host activity's content view: a dimmed background, and a
 * content container (placed by the subclass) that holds the inflated getImplLayoutId() layout.
 * A tap on the dim area and the back key dismiss it unless the builder turned that off.
 */
public abstract class BasePopupView extends FrameLayout {
    protected static final long ANIMATION_DURATION = 250;
    private static final int SHADOW_COLOR = 0x7F000000;

    /** Holds the popup's own views; subclasses set its layout params (center or bottom). */
    protected final FrameLayout contentContainer;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;
    private boolean created;
    private boolean showing;
    private PopupAnimator animator;
    private OnBackPressedCallback backCallback;
    private final Runnable removeRunnable = () -> {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) parent.removeView(this);
    };

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        // Swallows taps inside the popup so that only taps on the dim area count as outside.
        contentContainer.setClickable(true);
        addView(contentContainer);
        setBackgroundColor(SHADOW_COLOR);
        setClickable(true);
        setOnClickListener(v -> {
            if (dismissOnTouchOutside) dismiss();
        });
        setFocusableInTouchMode(true);
    }

    /** The builder's options. */
    public void setDismissRules(boolean onBackPressed, boolean onTouchOutside) {
        dismissOnBackPressed = onBackPressed;
        dismissOnTouchOutside = onTouchOutside;
    }

    /** The layout inflated into the popup before onCreate(); 0 for popups that build views in code. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, on the first show(), after the layout is inflated. */
    protected void onCreate() {
    }

    protected PopupAnimator getPopupAnimator() {
        return new AlphaAnimator(contentContainer, ANIMATION_DURATION);
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        if (showing) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing()) return this;
        showing = true;
        removeCallbacks(removeRunnable);
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (!created) {
            created = true;
            onCreate();
        }
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher()
                    .addCallback((ComponentActivity) activity, backCallback);
        }
        animator = getPopupAnimator();
        if (animator.targetView == null) animator.targetView = contentContainer;
        animator.initAnimator();
        animator.animateShow();
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        animator.animateDismiss();
        postDelayed(removeRunnable, ANIMATION_DURATION);
    }

    /** The back key reaches the focused popup before the activity sees it. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackPressed() {
        if (dismissOnBackPressed) dismiss();
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
