/*
 * Inflates the map dialog's binding with an AppTheme-wrapped application context and checks two
 * views against the module's own R: the map view's id and the default text of the GPS title.
 */
package com.hm.map

import android.app.Application
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import com.hm.map.databinding.DialogMapBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** E6: the map dialog's layout holds every view its binding looks up under the module's short R names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogMapBindingTest {
    @Test
    fun mapDialogLayoutBindsItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.hm.resourcesmodule.R.style.AppTheme)
        val binding = DialogMapBinding.inflate(LayoutInflater.from(context))
        // R here is com.hm.map.R from the test's own package, so the id and string resolve without
        // an import.
        assertEquals(R.id.mapViewId, binding.mapView.id)
        assertEquals(context.getString(R.string.map_location_title), binding.gpsTitle.text.toString())
    }
}
