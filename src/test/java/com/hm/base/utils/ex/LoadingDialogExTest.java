/*
 * Checks the loading extension functions on a plain AppCompatActivity under a plain Application,
 * so neither BaseApp nor BaseActivity is involved. Showing adds a view with hmLoadingProgressId to
 * the window's decor view, and dismissing removes it.
 */
package com.hm.base.utils.ex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hm.basecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A screen's loading view is the centred loading layout over the screen, until it is dismissed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoadingDialogExTest {

    @Test
    public void loadingViewShowsOverTheScreenUntilDismissed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();

        LoadingDialogExKt.showLoadingEx(activity, "Loading");
        // The main looper is idled before each lookup, so work posted by the show or dismiss has
        // run first.
        ShadowLooper.idleMainLooper();
        assertNotNull(decor.findViewById(R.id.hmLoadingProgressId));

        LoadingDialogExKt.dismissLoadingEx(activity);
        ShadowLooper.idleMainLooper();
        assertNull(decor.findViewById(R.id.hmLoadingProgressId));
    }
}
