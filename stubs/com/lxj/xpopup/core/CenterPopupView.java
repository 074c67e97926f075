// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup centred on the screen, kept clear of the screen's side edges. */
public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.leftMargin = margin;
        params.rightMargin = margin;
        contentContainer.setLayoutParams(params);
    }
}
