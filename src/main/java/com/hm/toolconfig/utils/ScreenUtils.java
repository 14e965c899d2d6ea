/*
 * Reads the default display's pixel height or width through the application context in
 * BaseApp.app, so callers need no Activity. Both methods build a fresh DisplayMetrics, fill it
 * from WindowManager and return one of its fields.
 */
package com.hm.toolconfig.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.hm.base.BaseApp;

public abstract class ScreenUtils {

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) BaseApp.app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return display.heightPixels;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) BaseApp.app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics display = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(display);
        return display.widthPixels;
    }
}
