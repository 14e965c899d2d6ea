/*
 * Drives two small screens built on BaseActivity through Robolectric's activity lifecycle. Each
 * names its view model type and binding type as type arguments, and the binding's root ends up as
 * the first child of the content view. The second screen turns off automatic view model creation,
 * and the test checks that it still opens with its binding. The first screen also checks that the
 * view model's loading calls add the loading view to the window and then remove it.
 */
package com.hm.base.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hm.base.BaseActivity;
import com.hm.base.BaseApp;
import com.hm.base.viewmodel.HmEventViewModel;
import com.hm.basecommon.R;
import com.hm.basecommon.databinding.BaseToastBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A screen built on BaseActivity shows the binding it names and its view model's loading view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BaseActivityTest {

    public static class ToastScreen extends BaseActivity<HmEventViewModel, BaseToastBinding> {
        @Override
        public void initView(Bundle savedInstanceState) {
            // This runs during setup, so a binding that is not yet inflated when initView is
            // called would fail here.
            getMViewBind().customToastDescription.setText("ready");
        }
    }

    public static class NoViewModelScreen extends ToastScreen {
        @Override
        public boolean createViewModelAuto() {
            // Returning false opts out of automatic view model creation. The test then reads only
            // the binding.
            return false;
        }
    }

    @Test
    public void aScreenThatCreatesNoViewModelStillOpens() {
        NoViewModelScreen screen = Robolectric.buildActivity(NoViewModelScreen.class).setup().get();
        assertNotNull(screen.getMViewBind().getRoot());
    }

    @Test
    public void inflatesItsBindingAndShowsItsLoadingView() {
        ToastScreen screen = Robolectric.buildActivity(ToastScreen.class).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertSame(screen.getMViewBind().getRoot(), content.getChildAt(0));

        View decor = screen.getWindow().getDecorView();
        screen.mViewModel.showLoadingDialog("Loading");
        // The main looper is idled before each lookup, so a show or dismiss that is posted rather
        // than done at once is still seen.
        ShadowLooper.idleMainLooper();
        assertNotNull(decor.findViewById(R.id.hmLoadingProgressId));

        screen.mViewModel.dismissLoadingDialog();
        ShadowLooper.idleMainLooper();
        assertNull(decor.findViewById(R.id.hmLoadingProgressId));
    }
}
