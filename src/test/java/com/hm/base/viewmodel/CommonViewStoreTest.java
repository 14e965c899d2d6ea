/*
 * Checks the shared ViewModel store that commonViewStore returns for a string key and an activity.
 * Activities that ask for the same key get the same ViewModel instance. The instance is cleared
 * only once every activity that used the key has been destroyed, and a later request then makes a
 * new one.
 */
package com.hm.base.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A scope's ViewModels are shared by the activities bound to it and cleared when the last one is destroyed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonViewStoreTest {

    public static class ScopeViewModel extends ViewModel {
        /**
         * The field is static, so one count covers every instance in the process. It is reset at
         * the start of the test.
         */
        static int cleared;

        @Override
        protected void onCleared() {
            cleared++;
        }
    }

    private static ScopeViewModel viewModelOf(AppCompatActivity activity) {
        // Each call wraps the store in a new provider, so getting the same instance twice means
        // the store kept it.
        return new ViewModelProvider(ViewModelExtKt.commonViewStore("CommonViewStoreTest", activity)).get(ScopeViewModel.class);
    }

    @Test
    public void scopeIsSharedUntilItsLastActivityIsDestroyed() {
        ScopeViewModel.cleared = 0;
        ActivityController<AppCompatActivity> first = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ActivityController<AppCompatActivity> second = Robolectric.buildActivity(AppCompatActivity.class).setup();

        ScopeViewModel shared = viewModelOf(first.get());
        assertSame(shared, viewModelOf(second.get()));

        first.pause().stop().destroy();
        // Trace: first and second both hold the key. Destroying first still leaves second, so
        // cleared stays 0. Destroying second leaves none, so cleared becomes 1.
        assertEquals(0, ScopeViewModel.cleared);

        second.pause().stop().destroy();
        assertEquals(1, ScopeViewModel.cleared);

        ActivityController<AppCompatActivity> next = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // The key's store was cleared above, so a new activity asking for the same key gets a
        // fresh instance.
        assertNotSame(shared, viewModelOf(next.get()));
    }
}
