/*
 * Calls BaseToast's baseToast with a message, top gravity, red and the short duration, then takes
 * the latest toast from Robolectric's shadow and checks the custom layout's text, colour and
 * gravity. It then advances the main looper past the duration and expects the toast to have been
 * cancelled.
 */
package com.hm.widget.toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.hm.basecommon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The base toast shows the message in its own layout, where it was asked, and goes after its duration. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseToastTest {

    @Test
    public void toastShowsTheMessageAndIsCancelledAfterItsDuration() {
        BaseToast.INSTANCE.baseToast(RuntimeEnvironment.getApplication(), "Saved", BaseToast.GRAVITY_TOP,
                Color.RED, BaseToast.SHORT_DURATION);

        Toast toast = ShadowToast.getLatestToast();
        // The message sits in the custom toast layout's own text view, not the platform's default
        // one.
        TextView message = toast.getView().findViewById(R.id.customToastDescriptionId);
        assertEquals("Saved", message.getText().toString());
        assertEquals(Color.RED, message.getCurrentTextColor());
        assertEquals(Gravity.TOP, toast.getGravity());
        // Not yet cancelled, so the later cancellation is shown to follow only from time passing.
        assertFalse(shadowOf(toast).isCancelled());

        // Running the looper 100 ms past the short duration runs whatever was posted for that
        // delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BaseToast.SHORT_DURATION + 100));
        assertTrue(shadowOf(toast).isCancelled());
    }
}
