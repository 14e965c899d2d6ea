/*
 * Runs device-settings jobs end to end: an account logs in through HmSdk's user manager, a camera
 * is bound to it, and the settings activities are clicked through until they finish. answer()
 * turns an IResultCallback into a code, 0 for success, by idling the main Looper until a callback
 * has run. login() and bindCamera() build on answer() and on the SDK's group manager. Once a
 * screen finishes, the test checks the outcome through the group manager's device list or the next
 * started activity, sometimes after logging in as another account. find() and all() search the
 * whole view tree, including popups attached to the decor view.
 */
package com.hm.hmsettingmodule

import com.hm.waitFor
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.glascam.AppJumpModule
import com.hm.glascam.MainActivity
import com.hm.hmsettingmodule.activity.DeviceNameActivity
import com.hm.hmsettingmodule.activity.DeviceOverViewActivity
import com.hm.hmsettingmodule.activity.DeviceShareByAccountActivity
import com.hm.hmsettingmodule.activity.DeviceShareFriendInformationActivity
import com.hm.hmsettingmodule.activity.SettingActivity
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IGetBindCodeCallback
import com.hm.toolconfig.button.HmButton
import com.hm.toolconfig.pop.HmCenterPop
import com.lxj.xpopup.impl.ConfirmPopupView
import com.tencent.mmkv.MMKV
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** Device settings part 1 (rename, share by account and unshare, remove) through the screens, the fake cloud and the camera stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class SettingsHubJobsTest {
    /**
     * These are getters, so the managers are fetched from HmSdk.sdkInstance on each use; a stored
     * val would be set at construction, before sdk() has run HmSdk.init.
     */
    private val users get() = HmSdk.sdkInstance.newUserInfoManager()
    private val groups get() = HmSdk.sdkInstance.newGroupManager()

    @Before
    fun sdk() {
        // This reset runs first, ahead of HmSdk.init, so the SDK built next starts from the
        // shadow's reset state.
        host.ShadowNativeUser.reset()
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        MMKV.initialize(BaseApp.getApp())
    }

    private fun until(done: () -> Boolean) = waitFor("answer", done)

    /**
     * Waits until either callback has run and returns 0 on success or the error code; the nullable
     * result tells "no answer yet" apart from any code.
     */
    private fun answer(call: (IResultCallback) -> Unit): Int {
        var result: Int? = null
        call(object : IResultCallback {
            override fun onSuccess() { result = 0 }
            override fun onError(errorCode: Int) { result = errorCode }
        })
        until { result != null }
        return result!!
    }

    /** Logs in through HmSdk's user manager, registering the account first when the cloud doesn't know it. */
    private fun login(email: String) {
        // A failed login is taken to mean the account is unknown: it is registered and login is
        // tried again, and both must answer 0.
        if (answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) } != 0) {
            assertEquals(0, answer { users.registerAccountWithEmail(email, "Secret123", it) })
            assertEquals(0, answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) })
        }
    }

    /** Binds a camera to the logged-in account as adding a device does; answers its group id. */
    private fun bindCamera(deviceId: String): String {
        var bindCode = ""
        // An error leaves bindCode empty, so the wait below keeps polling instead of going on
        // without a code.
        users.getDeviceBindCode(2, "", object : IGetBindCodeCallback {
            override fun onSuccess(bindCode2: String?) { bindCode = bindCode2 ?: "" }
            override fun onError(errorCode: Int) {}
        })
        until { bindCode.isNotEmpty() }
        // The code is handed to FakeCameras with the device id, and only after that is the device
        // added to the family group below.
        FakeCameras.registerWithBindCode(bindCode, deviceId)
        var groupId = ""
        groups.autoCreateFamilyGroup(object : ICreateGroupCallback {
            override fun onSuccess(groupId2: String?, groupName: String?) { groupId = groupId2 ?: "" }
            override fun onError(errorCode: Int) {}
        })
        until { groupId.isNotEmpty() }
        // Every bound camera is added under the name Garden, which is the name the rename and
        // overview tests start from.
        assertEquals(0, answer { groups.addDeviceInGroup(groupId, deviceId, "Garden", it) })
        return groupId
    }

    /**
     * Id and name pairs, so one assertion covers both which devices the account has and what they
     * are called.
     */
    private fun deviceNames() = groups.getDeviceList().map { it.deviceId to it.deviceName }

    @Test
    fun renamingRefusesAnEmptyNameAndPutsTheNewNameInTheDeviceList() {
        login("owner@example.com")
        bindCamera("CAM-1")
        val intent = Intent(BaseApp.getApp(), DeviceNameActivity::class.java)
            .putExtra("deviceId", "CAM-1").putExtra("deviceName", "Garden")
        val screen = Robolectric.buildActivity(DeviceNameActivity::class.java, intent).setup().get()
        val input = screen.mViewBind.settingDeviceNameInputBox.getEditTextView()
        val save = screen.findViewById<TextView>(com.hm.toolconfig.R.id.tv_set)
        assertEquals("Save", save.text.toString()) // the title bar gives its save button a word

        input.setText("")
        // The empty name is tried first; the idle lets any answer arrive, and the screen must stay
        // open with the list unchanged.
        save.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(screen.isFinishing)
        assertEquals(listOf("CAM-1" to "Garden"), deviceNames())

        input.setText("Porch")
        save.performClick()
        // The valid name finishes the screen, which must report RESULT_OK and leave the new name
        // in the group manager's list.
        until { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(listOf("CAM-1" to "Porch"), deviceNames())
    }

    @Test
    fun sharingByAccountShowsTheDeviceToThatAccountUntilTheFriendIsRemoved() {
        // Logging the friend in once creates that account, so the owner has an account to share
        // with; the logout hands the session back.
        login("friend@example.com")
        assertEquals(0, answer { users.logoutWithSuccess(it) })
        login("owner@example.com")
        val groupId = bindCamera("CAM-2")
        val intent = Intent(BaseApp.getApp(), DeviceShareByAccountActivity::class.java).putExtra("groupId", groupId)
        val screen = Robolectric.buildActivity(DeviceShareByAccountActivity::class.java, intent).setup().get()
        screen.mViewBind.deviceShareUsernameInput.setText("friend@example.com")
        screen.mViewBind.deviceShareUsernameBtn.performClick()
        until { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)

        assertEquals(0, answer { users.logoutWithSuccess(it) })
        login("friend@example.com")
        // Seen from the friend's login, the list holds the shared camera and nothing else.
        assertEquals(listOf("CAM-2"), groups.getDeviceList().map { it.deviceId })

        // The owner removes the friend on the friend's page, reached from the share screen's friend list.
        assertEquals(0, answer { users.logoutWithSuccess(it) })
        login("owner@example.com")
        // The friend entry is read straight from NetworkService and must be the only one; it
        // reaches the friend page as the friendItem extra.
        val friend = NetworkService.getDeviceShareFriendListNetWorkINfo(groupId).deviceShareFriendListItemData.single()
        val page = Robolectric.buildActivity(DeviceShareFriendInformationActivity::class.java,
            Intent(BaseApp.getApp(), DeviceShareFriendInformationActivity::class.java)
                .putExtra("groupId", groupId).putExtra("friendItem", friend)).setup().get()
        page.mViewBind.deviceShareFriendBtn.performClick()
        // The stop-sharing button opens an HmCenterPop, and its right button confirms.
        find<HmCenterPop>(page.window.decorView)!!.findViewById<View>(com.hm.toolconfig.R.id.center_pop_right_btn).performClick()
        until { page.isFinishing }
        // The message is read from the custom toast's description view.
        assertEquals("Sharing with this user stopped", ShadowToast.getLatestToast()?.view
            ?.findViewById<TextView>(com.hm.basecommon.R.id.customToastDescriptionId)?.text?.toString())
        assertEquals(0, answer { users.logoutWithSuccess(it) })
        login("friend@example.com")
        assertTrue(groups.getDeviceList().isEmpty())
    }

    @Test
    fun removingTheDeviceInSettingsTakesItOutOfTheList() {
        // The app's routes to the main screen, as HmSDKHelper.initJump registers them (the app's start is still out of the build).
        JumpManager.instance.addJumpModule(AppJumpModule())
        // This call comes after addJumpModule, so the route to MainActivity checked at the end is
        // in place when the screen finishes.
        JumpManager.instance.loadClass()
        login("owner@example.com")
        val groupId = bindCamera("CAM-3")
        val intent = Intent(BaseApp.getApp(), SettingActivity::class.java)
            .putExtra("deviceId", "CAM-3").putExtra("groupId", groupId).putExtra("owner", true)
        val screen = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val decor = screen.window.decorView as ViewGroup
        val list = screen.mViewBind.settingContentSetRv
        // The settings rows arrive asynchronously, and at least one is needed before the last
        // position can be used.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates views only for rows in view, so the scroll is what lets the
        // delete HmButton appear in the tree searched below.
        list.scrollToPosition(list.adapter!!.itemCount - 1) // the delete button is the last row
        until { find<HmButton>(decor) != null }
        find<HmButton>(decor)!!.performClick()
        // Deleting asks for confirmation in a ConfirmPopupView, and its confirm text view goes on
        // with the removal.
        find<ConfirmPopupView>(decor)!!.confirmTextView.performClick()
        until { screen.isFinishing }
        // Removal ends on the main screen, reached through the route registered above.
        assertEquals(MainActivity::class.java.name, shadowOf(BaseApp.getApp()).nextStartedActivity.component!!.className)
        assertTrue(groups.getDeviceList().isEmpty())
    }

    @Test
    fun theOverviewOfAnOnlineCameraOpensItsRows() {
        JumpManager.instance.addJumpModule(SettingJumpModule()) // as HmSDKHelper.initJump registers it
        JumpManager.instance.loadClass()
        login("owner@example.com")
        val groupId = bindCamera("CAM-4")
        // The camera is online and joined to the Home network, so the overview can fill its Wi-Fi
        // row from the camera's answer.
        FakeCameras.setOnline("CAM-4", true)
        FakeCameras.of("CAM-4").joinWifi("Home")
        val intent = Intent(BaseApp.getApp(), SettingActivity::class.java)
            .putExtra("deviceId", "CAM-4").putExtra("groupId", groupId).putExtra("owner", true)
        val hub = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        val list = hub.mViewBind.settingContentSetRv
        until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the camera's own row
        // The click only records the started Intent, so the test builds the overview activity from
        // it itself.
        val overviewIntent = shadowOf(BaseApp.getApp()).nextStartedActivity
        val overview = Robolectric.buildActivity(DeviceOverViewActivity::class.java, overviewIntent).setup().get()
        val rows = overview.mViewBind.settingDeviceRv
        // A lambda, so each call searches the rows as they are at that moment.
        val nameRow = { all(rows).filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Garden" } }
        until { nameRow() != null }
        until { all(rows).filterIsInstance<TextView>().any { it.text.toString() == "Home" } } // the camera's answer fills the Wi-Fi row
        // The name TextView need not be clickable itself, so the walk climbs its parents to the
        // first view with a click listener, and that view's click must open the rename screen.
        generateSequence(nameRow() as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        assertEquals(DeviceNameActivity::class.java.name, shadowOf(BaseApp.getApp()).nextStartedActivity.component!!.className)
    }

    /**
     * Returns the first view of type T in the walk from all(), the root included, or null.
     */
    private inline fun <reified T : View> find(root: View): T? = all(root).filterIsInstance<T>().firstOrNull()

    /**
     * Depth-first with each parent before its children, the root included; a view that is not a
     * group gives a one-element list.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
