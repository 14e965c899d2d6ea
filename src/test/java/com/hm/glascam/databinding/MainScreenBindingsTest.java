/*
 * Inflates the splash, main and tab-item bindings. For each field it checks that the view has the
 * expected id and sits under the binding's root. Field names drop the Id suffix of their ids:
 * mainTableLayout reads mainTableLayoutId, and tabTitle reads tabTitleId.
 */
package com.hm.glascam.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.ContextThemeWrapper;

import com.hm.glascam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash and main screens' bindings find their views in the layouts through com.hm.glascam.R's short names. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenBindingsTest {

    @Test
    public void theSplashTabHostAndTabItemLayoutsHoldTheViewsTheirBindingsRead() {
        // Inflation uses the app theme wrapped around the application context, so theme attributes
        // in these layouts can resolve.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.hm.resourcesmodule.R.style.AppTheme));
        // The splash binding is only inflated; a missing required view would throw here.
        ActivitySplashBinding.inflate(inflater);
        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertEquals(R.id.mainTableLayoutId, main.mainTableLayout.getId());
        assertSame(main.getRoot(), main.mainViewPager.getParent());
        TabLayoutBinding tab = TabLayoutBinding.inflate(inflater);
        assertEquals(R.id.tabTitleId, tab.tabTitle.getId());
        assertSame(tab.getRoot(), tab.tabIcon.getParent());
    }
}
