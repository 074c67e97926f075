// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * A popup centred on the screen, kept clear of the screen's side edges. Content that asks for
 * match_parent gets 85% of the screen's width; content of a set width keeps it.
 */
public class CenterPopupView extends BasePopupView {
    private static final float MAX_WIDTH_RATIO = 0.85f;

    public CenterPopupView(Context context) {
        super(context);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = margin;
        params.rightMargin = margin;
        contentContainer.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = contentContainer.getChildCount() > 0 ? contentContainer.getChildAt(0) : null;
        boolean fill = content != null && content.getLayoutParams().width == LayoutParams.MATCH_PARENT;
        contentContainer.getLayoutParams().width =
                fill ? (int) (MeasureSpec.getSize(widthMeasureSpec) * MAX_WIDTH_RATIO) : LayoutParams.WRAP_CONTENT;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
