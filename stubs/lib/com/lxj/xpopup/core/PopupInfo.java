// Stand-in for XPopup (not served by any registry here): the options an XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Whether the built-in popups close themselves after their confirm or cancel button. */
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    public Boolean moveUpToKeyboard = true;
    public boolean isTouchThrough;
    public boolean isClickThrough;
    public float borderRadius = 15;
    public int maxWidth;
    public int maxHeight;
    public int popupWidth;
    public int popupHeight;
    public int offsetY;
    public PopupAnimation popupAnimation;
    public XPopupCallback xPopupCallback;
}
