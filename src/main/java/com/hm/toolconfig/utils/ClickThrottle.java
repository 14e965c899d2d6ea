/*
 * Reports whether this call came within one second of the previous one; every call, fast or not,
 * resets the shared timestamp.
 */
package com.hm.toolconfig.utils;

/**
 * des: 双击相关
 */
public abstract class ClickThrottle {

    private static long lastClickTime;

    public static boolean isDoubleClick() {
        long curr = System.currentTimeMillis();
        boolean isFastDoubleClick = (curr - lastClickTime) < 1000;
        lastClickTime = curr;
        return isFastDoubleClick;
    }
}
