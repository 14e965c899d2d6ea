/*
 * Inflates the view binding of each login screen; a generated binding throws if a view it binds is
 * missing from the layout. Inflation goes through a ContextThemeWrapper with AppTheme, so the
 * theme attributes the layouts use resolve from that style. The register screen's password input
 * is then used through its own accessors: it reports empty at first and returns the typed text
 * after setText.
 */
package com.hm.login

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.hm.login.databinding.ActivityLoginLoginBinding
import com.hm.login.databinding.ActivityLoginLoginGlasBinding
import com.hm.login.databinding.ActivityLoginRegisterBinding
import com.hm.login.databinding.ActivityLoginResetBinding
import com.hm.login.databinding.ActivityLoginV2Binding
import com.hm.login.databinding.LoginHomeCardBinding
import com.hm.login.databinding.LoginHomeOcloginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** B1-B4: each login screen's layout holds the views its binding looks up, with the toolconfig inputs working in them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginLayoutsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own inflater.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.hm.resourcesmodule.R.style.AppTheme))

    @Test
    fun loginScreensBindTheirViews() {
        // setText on the email input checks that the custom input widget accepts text once it is
        // inflated.
        ActivityLoginV2Binding.inflate(inflater).loginEmailInput.setText("new@mail.example")
        LoginHomeCardBinding.inflate(inflater)
        LoginHomeOcloginBinding.inflate(inflater)
        ActivityLoginLoginBinding.inflate(inflater)
        ActivityLoginLoginGlasBinding.inflate(inflater)
        ActivityLoginResetBinding.inflate(inflater)

        val register = ActivityLoginRegisterBinding.inflate(inflater)
        // A freshly inflated password input must report itself empty before anything is typed.
        assertTrue(register.loginPasswordInput.getEditTextIsEmpty())
        register.loginPasswordInput.setText("abc123")
        assertEquals("abc123", register.loginPasswordInput.getEditText())
    }
}
