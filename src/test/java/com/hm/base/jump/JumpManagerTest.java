/*
 * Checks route-based navigation. A jump module registers a path-to-activity entry, loadClass takes
 * the registered modules in, build looks a path up and go starts the result. A start from the
 * application context must carry FLAG_ACTIVITY_NEW_TASK. A start through an activity-result
 * launcher must not, so the result returns to the caller.
 */
package com.hm.base.jump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.hm.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A route that a module registers opens its activity; a route nobody registered throws. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class JumpManagerTest {

    @Test
    public void registeredRouteOpensItsActivityAndUnknownRouteThrows() {
        JumpManager jumpManager = JumpManager.jumpManager();
        // The lambda receives the activity and service maps and adds only the activity route.
        // AppStartTest filters this plain-screen class out of its manifest check.
        jumpManager.addJumpModule((jumpMap, serviceMap) -> jumpMap.put("/test/plain_activity", AppCompatActivity.class));
        // This is called after the module is added and before build, which is the order the test
        // relies on for the route to be found.
        jumpManager.loadClass();

        JumpManagerKt.go(JumpManagerKt.withString(jumpManager.build("/test/plain_activity"), "account", "a@b.c"));

        // No activity is passed, so the start is recorded on the application and the shadow of
        // BaseApp.app holds it.
        Intent started = shadowOf(BaseApp.app).getNextStartedActivity();
        assertEquals(AppCompatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a@b.c", started.getStringExtra("account"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> jumpManager.build("/test/unknown_activity"));
        // The message embeds the unknown path between the words "not found" and "Act".
        assertEquals("not found /test/unknown_activity Act", error.getMessage());
    }

    @Test
    public void launcherStartWithoutAContextStaysInTheCallersTaskSoTheResultComesBack() {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        ActivityResultLauncher<Intent> launcher = caller.registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> { });

        // Only the intent and the launcher are passed. The started intent is then read from the
        // caller activity's pending results, not the application's.
        JumpManagerKt.go(new Intent(caller, AppCompatActivity.class), launcher);

        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
