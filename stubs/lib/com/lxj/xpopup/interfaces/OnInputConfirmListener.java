// Stand-in for XPopup (not served by any registry here): a button listener of the built-in popups.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
