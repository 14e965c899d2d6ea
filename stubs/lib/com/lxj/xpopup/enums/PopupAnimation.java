// Stand-in for XPopup (not served by any registry here): the animations a popup can enter with.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation,
    ScaleAlphaFromCenter,
    TranslateFromBottom
}
