/*
 * A builder for one activity's system UI flags: with stores the activity and hideNavigation
 * records the choice. Only init touches the window, so nothing changes until init is called.
 */
package com.evlevio.smarthome.viewer.util;

import android.app.Activity;
import android.view.View;

/** Shows or hides an activity's navigation bar: with(activity).hideNavigation(true).init(). */
public class BarUtils {
    private final Activity activity;
    private boolean hideNavigation;

    private BarUtils(Activity activity) {
        this.activity = activity;
    }

    public static BarUtils with(Activity activity) {
        return new BarUtils(activity);
    }

    public BarUtils hideNavigation(boolean hide) {
        hideNavigation = hide;
        return this;
    }

    public void init() {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        int hide = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Only the two navigation bits are set or cleared; other flags already on the decor view
        // are kept.
        decor.setSystemUiVisibility(hideNavigation ? flags | hide : flags & ~hide);
    }
}
