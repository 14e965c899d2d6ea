// Stand-in for XPopup (not served by any registry here): what a popup reports to the code that built it.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, after the popup's views are built and onCreate has run. */
    void onCreated(BasePopupView popupView);

    /** Each time the popup is dismissed. */
    void onDismiss(BasePopupView popupView);
}
