// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup), written from this app's calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
