/*
 * Exercises account jobs through real activities. Before each test, FakeCloud is reset and one
 * email account is registered and logged in. Helpers poll the main looper under a 5-second
 * wall-clock limit, find shown views by text searching children from last to first, and click a
 * row by climbing from its label to the first ancestor with a click listener. The nickname test
 * reads the name back from the cloud's common-module JSON, and the delete test expects a later
 * login to fail. The purchase test calls ForeignPayService directly and checks what reaches the
 * page callback, the toast and FakeHttpServer's orders.
 */
package com.hm.mine

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.google.gson.Gson
import com.hm.HmSdk
import androidx.recyclerview.widget.RecyclerView
import com.hm.bean.UserCommonData
import com.hm.foreign.pay.ForeignPayService
import com.hm.mine.activity.MineSetCancelAccountActivity
import com.hm.mine.activity.MineSettingActivity
import com.hm.pay.HMPayCallback
import com.hm.resourcesmodule.R
import com.hm.saas.constant.ModuleTypeEnum
import host.FakeCloud
import host.FakeHttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Account settings (I2), delete account (I3) and a cloud-storage purchase (J2), through the
 *  app's own screens, HmSdk, the fake cloud and the local PayService server. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * A getter, so each use fetches the current application instead of one captured when the test
     * object was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val email = "mine@example.com"
    private val password = "secret123"

    @Before
    fun loggedIn() {
        // Reset comes before register, so each test starts with exactly this one account.
        FakeCloud.reset()
        FakeCloud.register(AccountTypeEnum.EMAIL.intValue(), email, password, "", 0)
        assertTrue(login())
    }

    private fun login(): Boolean {
        // Stays null until a callback runs, which lets idleUntil tell "no answer yet" apart from a
        // failed login.
        var ok: Boolean? = null
        HmSdk.sdkInstance.newUserInfoManager().loginByAccount(email, AccountTypeEnum.EMAIL, password,
            object : IResultCallback {
                override fun onError(errorCode: Int) { ok = false }
                override fun onSuccess() { ok = true }
            })
        idleUntil { ok != null }
        // A timeout leaves ok null, which is returned as false, just like an error.
        return ok == true
    }

    /**
     * Runs the main looper and checks done about every 20 ms for up to 5 seconds. The check after
     * the loop still returns true if the condition is met right at the deadline.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Only shown views count, and children are searched from last to first, so a popup drawn on
     * top wins over covered views with the same text.
     */
    private fun <T : View> find(view: View, match: (View) -> Boolean): T? {
        @Suppress("UNCHECKED_CAST")
        if (match(view) && view.isShown) return view as T
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find<T>(view.getChildAt(i), match)?.let { return it }
        return null
    }

    private fun text(activity: Activity, s: String) = find<TextView>(activity.window.decorView) { it is TextView && it.text.toString() == s }

    private fun clickRow(activity: Activity, title: String) {
        // Rows below the screen are laid out once the list is scrolled to its end.
        if (text(activity, title) == null) find<RecyclerView>(activity.window.decorView) { it is RecyclerView }
            ?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        assertTrue("'$title' is shown", idleUntil { text(activity, title) != null })
        var v: View = text(activity, title)!!
        // The label itself rarely holds the listener, so the click goes to the nearest ancestor
        // that has one, which is the row around it.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick(); ShadowLooper.idleMainLooper()
    }

    /**
     * The common-type module's buss field holds UserCommonData JSON; its Name is the nickname the
     * cloud stored.
     */
    private fun cloudName() = FakeCloud.ownerModuleList().first { it.iotType == ModuleTypeEnum.COMMON.type }
        .let { Gson().fromJson(it.buss, UserCommonData::class.java).Name }

    @Test
    fun nicknameGoesToTheCloudAndLogoutReturnsToLogin() {
        val settings = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()
        clickRow(settings, app.getString(R.string.nickname_label))
        val input = find<EditText>(settings.window.decorView) { it is EditText }!!
        input.setText("Nova")
        find<View>(settings.window.decorView) { it.id == com.hm.toolconfig.R.id.hm_nick_name_center_pop_btn }!!.performClick()
        // Waits for both the cloud and the settings row to hold the new name.
        assertTrue(idleUntil { cloudName() == "Nova" && text(settings, "Nova") != null })
        assertEquals("Nova", HmSdk.sdkInstance.newUserInfoManager().nickName)

        clickRow(settings, app.getString(R.string.logout_account))
        clickRow(settings, app.getString(R.string.confirm))
        assertTrue(idleUntil { settings.isFinishing })
        // Logout finishes settings and starts a screen whose class name contains "Login".
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("Login"))
    }

    @Test
    fun deletedAccountCanNoLongerLogIn() {
        val cancel = Robolectric.buildActivity(MineSetCancelAccountActivity::class.java).setup().get()
        cancel.findViewById<View>(com.hm.mine.R.id.mineSetCancelAccountBtn).performClick()
        clickRow(cancel, app.getString(R.string.account_cancel_confirm))
        // Either the success text on screen or the account vanishing from FakeCloud ends the wait.
        assertTrue(idleUntil { text(cancel, app.getString(R.string.account_cancel_success)) != null || FakeCloud.userIdOf(AccountTypeEnum.EMAIL.intValue(), email) == null })
        // login returns false on an error and also on no answer within 5 seconds; either passes
        // here.
        assertEquals(false, login())
    }

    /** J2 from the cloud-storage page: the price query and the purchase reach the billing stand-in, which answers
     *  that the user cancelled; the page is told the order failed, the user sees so, and the order stays unpaid. */
    @Test
    fun purchaseEndsUnpaid() {
        // The web page that asks for the purchase is the top activity.
        Robolectric.buildActivity(MineSettingActivity::class.java).setup()
        val service = ForeignPayService()
        val page = mutableListOf<String>()
        // Page callbacks are recorded as "success|failure <functionId> <data>" strings, so the
        // asserts can match by prefix.
        service.initParam("", object : HMPayCallback {
            override fun showLoading() {}
            override fun dismissLoading() {}
            override fun successToJs(functionId: String, data: String) { page += "success $functionId $data" }
            override fun failureToJs(functionId: String, data: String) { page += "failure $functionId $data" }
        })
        service.obtainAppStorePrice("p1", """[{"google_key":"cloud_30","subscription":"0"}]""")
        // The price answer for request p1 must carry the price 1.99 for cloud_30 in its JSON.
        assertTrue(idleUntil { page.any { it.startsWith("success p1 ") && it.contains("\"price\":\"1.99\"") } })
        service.buyCloudServiceByMoney("f1", """{"platform":"google","google_key":"cloud_30","did":"D1"}""")
        assertTrue(idleUntil { page.any { it.startsWith("failure f1 ") } })
        // single() fails unless there is exactly one order map holding exactly one order, so the
        // purchase created one order.
        val orderNo = FakeHttpServer.orders.values.single().keys.single()
        assertEquals("failure f1 {\"orderNo\":\"$orderNo\"}", page.last())
        assertEquals(app.getString(R.string.pay_failed), ShadowToast.getLatestToast()?.view
            ?.findViewById<TextView>(com.hm.basecommon.R.id.customToastDescriptionId)?.text?.toString())
        // An unpaid order is stored with the value 0.
        assertEquals(0, FakeHttpServer.orders.values.single()[orderNo])
    }
}
