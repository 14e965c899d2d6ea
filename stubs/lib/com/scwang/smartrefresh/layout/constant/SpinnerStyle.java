// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): how a header moves while the content is pulled: with the content (Translate),
// fixed behind it (FixedBehind) or fixed in front of it (FixedFront). values[i].ordinal == i, matching the
// srlClassicsSpinnerStyle attribute's enum values.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(1);
    public static final SpinnerStyle FixedFront = new SpinnerStyle(2);
    public static final SpinnerStyle[] values = {Translate, FixedBehind, FixedFront};

    public final int ordinal;

    private SpinnerStyle(int ordinal) {
        this.ordinal = ordinal;
    }
}
