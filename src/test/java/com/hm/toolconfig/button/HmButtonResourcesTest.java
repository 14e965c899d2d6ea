/*
 * Creates an HmButton with only its text attribute set, then checks that the text resolves from a
 * string resource, that the text colour and background come from the shared resources when no
 * attribute gives them, and that setButtonBackground(true) swaps the background drawable.
 */
package com.hm.toolconfig.button;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.hm.resourcesmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** HmButton reads its attributes through the shared styleable and falls back to the shared colour and drawables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HmButtonResourcesTest {
    /**
     * The button is built in a context wrapped with AppTheme, so themed lookups made while it is
     * constructed resolve against that theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void attributesAndFallbacksResolveThroughTheSharedResources() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.hmText, "@string/confirm")
                .build();
        HmButton button = new HmButton(context, attrs);

        assertEquals("OK", button.getText().toString());
        assertEquals(context.getColor(R.color.button_text_default), button.getCurrentTextColor());
        // getCreatedFromResId names the drawable resource the background was made from; before
        // setButtonBackground is called it is the disabled one.
        assertEquals(R.drawable.bg_button_next_disabled, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());

        button.setButtonBackground(true);
        assertEquals(R.drawable.bg_button_selected, Shadows.shadowOf(button.getBackground()).getCreatedFromResId());
    }
}
