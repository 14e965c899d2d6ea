/*
 * Walks the login flows end to end under Robolectric. Before each test the SDK and jump modules
 * start and the fake cloud is reset. Each test then opens real activities, types into their
 * bindings and taps their buttons. Screens are not opened by the app itself: next() takes the
 * intent the app last started, and openNext builds that activity, so a flow moves on screen by
 * screen. idle() runs the main looper until an intent or a new toast appears, and results are read
 * from toast text, started intents and the SDK's user manager.
 */
package com.hm.login

import android.app.Activity
import android.content.Intent
import android.os.Process
import android.view.View
import androidx.fragment.app.DialogFragment
import com.hm.base.utils.EnvManager
import com.hm.base.utils.EnvTypeEnum
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.HmSdk
import com.hm.waitFor
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.glascam.AppJumpModule
import com.tencent.mmkv.MMKV
import com.hm.base.jump.jumpToLoginInputPWDPage
import com.hm.resourcesmodule.R
import host.FakeCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast

/** B1-B5: the login screens as a user goes through them, over HmSdk and the fake cloud. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class LoginJobsTest {
    /**
     * Both are getters, so every use fetches the current application and asks the SDK for a new
     * user-info manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val users get() = HmSdk.sdkInstance.newUserInfoManager()

    @Before
    fun startSdk() {
        // as MyApplication does while it is out of the manifest; a second run of it changes nothing
        MMKV.initialize(app)
        ApplicationProxy.setApplication(BaseApp.getApp())
        // This must happen before users is read, because users goes through HmSdk.sdkInstance.
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        JumpManager.instance.addJumpModule(AppJumpModule()); JumpManager.instance.addJumpModule(LoginJumpModule())
        JumpManager.instance.loadClass()
        // Runs in every setup, so each test starts with a freshly reset fake cloud.
        FakeCloud.reset()
    }

    /** Runs the main looper until the app opens a screen or shows a toast (the fake cloud answers
     *  from its own threads), for 2 s at most. */
    private fun idle() {
        // The toast count from before the wait is the baseline, so only a toast shown after it
        // ends the wait.
        val toasts = ShadowToast.shownToastCount()
        // 100 rounds with 20 ms sleeps cap the wait at about 2 s. If nothing appears it just
        // returns, and the caller's assertions report what is missing.
        repeat(100) {
            ShadowLooper.idleMainLooper()
            // peek leaves the intent in place, so next() can still take it afterwards.
            if (shadowOf(app).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > toasts) return
            Thread.sleep(20)
        }
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent).setup().get()

    /** The screen the app asked for last, as Android would open it. */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Toasts carry a custom view, and the text is read from the description TextView inside it.
     * This throws if the latest toast has no view.
     */
    private fun toast(): String = ShadowToast.getLatestToast().view!!
        .findViewById<TextView>(com.hm.basecommon.R.id.customToastDescriptionId).text.toString()

    /**
     * Depth-first search that returns the first view, starting with this one, that passes the
     * test, or null if none does.
     */
    private fun View.first(test: (View) -> Boolean): View? = if (test(this)) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).first(test) } }

    /** Opens the screen the app asked for last. */
    private fun openNext(): Activity {
        val intent = next()!!
        // The class named in the intent's component is loaded and built with that same intent, so
        // extras such as account reach the new screen.
        return open(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
    }

    /** Types the password on the password page of the app's UI mode and taps login. */
    private fun logIn(page: Activity, password: String) {
        // The two password page classes have separate binding types whose fields share names, so
        // each needs its own branch. Any other activity fails the test.
        val button = when (page) {
            is GLASLoginLgActivity -> page.mViewBind.let { it.loginPasswordInput.setText(password); it.loginButtonLogin }
            is LoginLgActivity -> page.mViewBind.let { it.loginPasswordInput.setText(password); it.loginButtonLogin }
            else -> throw AssertionError("not a password page: $page")
        }
        button.performClick()
        // Waits until the login answer shows up as a toast or a started screen.
        idle()
    }

    /**
     * Registers directly through the SDK rather than through the screens, so a test can begin with
     * an existing account.
     */
    private fun registered(account: String, password: String) {
        var code: Int? = null
        users.registerAccountWithEmail(account, password, object : IResultCallback {
            override fun onSuccess() { code = 0 }
            override fun onError(errorCode: Int) { code = errorCode }
        })
        // The callback may run on another thread, so the test waits until code is set before
        // asserting it.
        waitFor("register") { code != null }
        assertEquals(0, code)
    }

    @Test
    fun newEmailIsSentToRegisterAndTheNewAccountLogsIn() {
        val entry = open(LoginActivityV2::class.java)
        // The terms box is ticked first; without the tick the email button shows the bubble and
        // starts nothing, as the next test shows.
        entry.mViewBind.loginSelectProtocol.performClick()
        entry.mViewBind.loginEmailInput.setText("new@mail.example")
        entry.mViewBind.loginButtonEmail.performClick()
        idle()

        // An email the cloud does not know leads to the register page, with the address passed in
        // the account extra.
        val toRegister = next()!!
        assertEquals(LoginRegisterActivity::class.java.name, toRegister.component!!.className)
        assertEquals("new@mail.example", toRegister.getStringExtra("account"))
        val register = open(LoginRegisterActivity::class.java, toRegister)
        register.mViewBind.loginPasswordInput.setText("abc123")
        register.mViewBind.loginButtonRegister.performClick()
        idle()

        // Registering logs the new account in and starts the main screen right away.
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
        assertTrue(users.isLogin)
        assertEquals("new@mail.example", users.currAccount)
    }

    @Test
    fun emailEntryRefusesAnEmptyOrMalformedEmailAndAsksForTheTermsFirst() {
        val entry = open(LoginActivityV2::class.java)
        entry.mViewBind.loginEmailInput.setText("")
        entry.mViewBind.loginButtonEmail.performClick()
        idle()
        // An empty email is refused without starting any screen.
        assertNull(next())

        entry.mViewBind.loginEmailInput.setText("ann@mail.example")
        entry.mViewBind.loginButtonEmail.performClick()
        // With the terms unticked, the button shows the bubble instead of going on.
        assertEquals(View.VISIBLE, entry.mViewBind.loginBubbleView.visibility)
        // the bubble says what is missing
        val ask = app.getString(R.string.screens_login_agree_first)
        // isShown is true only when the view and all its ancestors are visible, so the prompt must
        // be the text actually on screen.
        assertTrue(entry.mViewBind.loginBubbleView.first { it is TextView && it.text.toString() == ask && it.isShown } != null)
        assertNull(next())

        entry.mViewBind.loginSelectProtocol.performClick()
        // Ticking the terms hides the bubble again.
        assertEquals(View.GONE, entry.mViewBind.loginBubbleView.visibility)
        // ann@mail has no top-level domain and is refused with the invalid-email toast.
        entry.mViewBind.loginEmailInput.setText("ann@mail")
        entry.mViewBind.loginButtonEmail.performClick()
        idle()
        assertEquals(app.getString(R.string.login_email_invalid), toast())
        assertNull(next())
    }

    @Test
    fun wrongPasswordShowsItsErrorAndStaysOnTheLoginScreenTheRightOneGoesOn() {
        registered("bo@mail.example", "abc123")
        // The jump starts the password page for this account; openNext builds whichever activity
        // the jump chose, and logIn accepts only the two password pages.
        jumpToLoginInputPWDPage("bo@mail.example")
        val login = openNext()
        logIn(login, "abc124")

        assertEquals(app.getString(R.string.login_account_or_password_wrong), toast())
        assertNull(next())
        // The page stays open after the wrong password, so the same activity takes the second try.
        assertFalse(login.isFinishing)

        logIn(login, "abc123")
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
    }

    @Test
    fun passwordIsResetWithTheMailedCodeAndTheNewOneLogsIn() {
        registered("cy@mail.example", "abc123")
        val reset = open(LoginResetActivity::class.java,
            Intent(app, LoginResetActivity::class.java).putExtra("account", "cy@mail.example"))
        // The send-code control is the clickable TextView inside the code widget that is not its
        // EditText.
        reset.mViewBind.loginResetCode.first { it is TextView && it !is EditText && it.hasOnClickListeners() }!!.performClick()
        idle()
        // The fake cloud keeps the code it sent, looked up by account type and address, so the
        // test can read it.
        val code = FakeCloud.verifyCodeOf(AccountTypeEnum.EMAIL.intValue(), "cy@mail.example")!!
        val codeBox = reset.mViewBind.loginResetCode.first { it is EditText } as EditText

        // Choosing between two different strings always gives a code that differs from the real
        // one, so the reset must fail.
        codeBox.setText(if (code == "000000") "111111" else "000000")
        reset.mViewBind.loginResetPasswordInput.setText("new123")
        reset.mViewBind.loginButtonLogin.performClick()
        idle()
        assertEquals(app.getString(R.string.verify_code_not_exist), toast())
        assertNull(next())

        codeBox.setText(code)
        reset.mViewBind.loginButtonLogin.performClick()
        idle()
        assertEquals(app.getString(R.string.password_reset_success), toast())
        // After a successful reset the app starts the password page, and logging in there with the
        // new password reaches the main screen.
        logIn(openNext(), "new123")
        assertEquals("com.hm.glascam.MainActivity", next()!!.component!!.className)
        assertTrue(users.isLogin)
    }

    @Test
    fun tenTapsOnTheTitleSwitchToTheTestServerOnceConfirmedAndRestartTheApp() {
        val entry = open(LoginActivityV2::class.java)
        // Nine taps are not enough, so no switch dialog may appear yet.
        repeat(9) { entry.mViewBind.loginTitleTv.performClick() }
        ShadowLooper.idleMainLooper()
        assertNull(entry.supportFragmentManager.findFragmentByTag("CommonAlertDialog"))
        // The tenth tap brings up the confirm dialog.
        entry.mViewBind.loginTitleTv.performClick()
        ShadowLooper.idleMainLooper()
        val alert = entry.supportFragmentManager.findFragmentByTag("CommonAlertDialog") as DialogFragment
        // Confirming switches the environment to TEST and kills the process. ShadowProcess records
        // the kill instead of ending the test run.
        alert.dialog!!.findViewById<View>(com.hm.toolconfig.R.id.tvConfirm).performClick()
        assertEquals(EnvTypeEnum.TEST, EnvManager.getEnvType())
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
    }
}
