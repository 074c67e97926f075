// Stand-in for XPopup's input confirm popup (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** The confirm popup with a text field above its buttons; confirm passes the text as typed. */
public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence hint;
    private final OnInputConfirmListener inputListener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence hint,
                                 OnInputConfirmListener inputListener) {
        super(context, title, content, null, null, null, null, false);
        this.hint = hint;
        this.inputListener = inputListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = new EditText(getContext());
        editText.setHint(hint);
        editText.setSingleLine();
        card.addView(editText, card.getChildCount() - 1);
    }

    @Override
    protected void onConfirmClick() {
        if (inputListener != null) inputListener.onConfirm(editText.getText().toString());
    }
}
