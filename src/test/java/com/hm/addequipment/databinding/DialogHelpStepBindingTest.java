/*
 * Checks the view binding for the help-step dialog layout. Inflating it yields views whose ids and
 * text come from the layout. Binding it to a root that lacks those views fails. Both tests use
 * Robolectric's application context, so the resources are the app's own.
 */
package com.hm.addequipment.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.hm.addequipment.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The binding inflates its layout from src/main/res and finds its views through the package's R. */
@RunWith(RobolectricTestRunner.class)
public class DialogHelpStepBindingTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void inflatesTheLayoutAndBindsEveryView() {
        DialogHelpStepBinding binding = DialogHelpStepBinding.inflate(LayoutInflater.from(context));
        assertEquals(R.id.stepNextBtn, binding.stepNextBtn.getId());
        assertEquals("Next", binding.stepNextBtn.getText().toString());
        assertEquals(binding.getRoot(), binding.popTitleTv.getParent());
    }

    @Test
    public void aLayoutWithoutTheViewsNamesTheMissingId() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> DialogHelpStepBinding.bind(new FrameLayout(context)));
        // Generated bindings look up each required view in turn and throw on the first one
        // missing. The message gives that view's resource name: here closeBtn, under the
        // com.hm.glascam package.
        assertEquals("Missing required view with ID: com.hm.glascam:id/closeBtn", e.getMessage());
    }
}
