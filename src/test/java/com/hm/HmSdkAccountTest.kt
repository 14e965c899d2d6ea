/*
 * Drives HmSdk's user and group managers through answer, which turns each callback into 0 or an
 * error code. The first test walks registration and login with wrong and right inputs. The second
 * binds cameras to two accounts in turn and checks that each account sees only its own devices.
 * bindCamera chains three steps: fetching a bind code, registering the camera with FakeCameras and
 * adding it to a family group. It idles the main looper between steps so each callback has set its
 * value before the next step uses it.
 */
package com.hm

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import com.evlevio.smarthome.viewer.constant.VerifyCodePlatEnum
import com.hm.base.BaseApp
import com.hm.saas.callback.ICreateGroupCallback
import com.hm.saas.callback.IGetBindCodeCallback
import host.FakeCameras
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Through HmSdk's user manager: an account registers and logs in; a wrong code or password is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class HmSdkAccountTest {


    @Test
    fun registeredAccountLogsInAndWrongCodeOrPasswordIsRefused() {
        ApplicationProxy.setApplication(BaseApp.getApp()) // as MyApplication does (still out of the build)
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val users = HmSdk.sdkInstance.newUserInfoManager()
        val email = "new.user@example.com"

        // A registration code the cloud never sent is refused with VERIFICATION_CODE_NOT_EXIST.
        assertEquals(ErrorEnum.VERIFICATION_CODE_NOT_EXIST.intValue(), answer {
            users.registerByAccount(email, AccountTypeEnum.EMAIL, "000000", "Secret123", VerifyCodePlatEnum.EMAILSDK, it)
        })
        // Email registration needs no code and must succeed, so the logins below have an account
        // to check against.
        assertEquals(0, answer { users.registerAccountWithEmail(email, "Secret123", it) })
        // The wrong password is tried before the right one, which shows that a failed attempt does
        // not block the next login.
        assertEquals(ErrorEnum.USER_ACCOUNT_PWD_ERR.intValue(), answer {
            users.loginByAccount(email, AccountTypeEnum.EMAIL, "Wrong456", it)
        })
        assertEquals(0, answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) })
    }

    /** A camera takes the account's bind code and registers with it, then goes into the account's family group. */
    private fun bindCamera(deviceId: String): Int {
        // Both onError bodies are empty, so a failure in the first two steps only shows up in the
        // code that addDeviceInGroup returns.
        var bindCode = ""
        var groupId = ""
        HmSdk.sdkInstance.newUserInfoManager().getDeviceBindCode(2, "", object : IGetBindCodeCallback {
            override fun onSuccess(code: String?) { bindCode = code ?: "" }
            override fun onError(errorCode: Int) {}
        })
        // Runs the callbacks queued on the main looper, so bindCode is set before it is handed to
        // FakeCameras.
        ShadowLooper.idleMainLooper()
        FakeCameras.registerWithBindCode(bindCode, deviceId)
        val groups = HmSdk.sdkInstance.newGroupManager()
        groups.autoCreateFamilyGroup(object : ICreateGroupCallback {
            override fun onSuccess(id: String?, name: String?) { groupId = id ?: "" }
            override fun onError(errorCode: Int) {}
        })
        // Same reason for groupId before it is passed to addDeviceInGroup.
        ShadowLooper.idleMainLooper()
        // Returns the add result: 0, or an error such as DEVICE_IS_IN_GROUP when the camera
        // already sits in another account's group.
        return answer { groups.addDeviceInGroup(groupId, deviceId, "Camera $deviceId", it) }
    }

    @Test
    fun deviceListHoldsTheAccountsOwnDevicesOnly() {
        ApplicationProxy.setApplication(BaseApp.getApp())
        HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
        val users = HmSdk.sdkInstance.newUserInfoManager()
        // Tries to log in first and only registers when that fails, so the same helper works for a
        // new account and for di's second login.
        fun login(email: String) {
            if (answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) } != 0) {
                assertEquals(0, answer { users.registerAccountWithEmail(email, "Secret123", it) })
                assertEquals(0, answer { users.loginByAccount(email, AccountTypeEnum.EMAIL, "Secret123", it) })
            }
        }
        login("di@example.com")
        assertEquals(0, bindCamera("CAM-D"))
        // Logging out before switching accounts means the next login and device list belong to ed
        // alone.
        assertEquals(0, answer { users.logoutWithSuccess(it) })

        login("ed@example.com")
        assertEquals(0, bindCamera("CAM-E"))
        // CAM-D is already in di's group, so binding it under ed fails at the group step.
        assertEquals(ErrorEnum.DEVICE_IS_IN_GROUP.intValue(), bindCamera("CAM-D"))
        // Only CAM-E is listed, so the refused bind added nothing to ed's list.
        assertEquals(listOf("CAM-E"), HmSdk.sdkInstance.newGroupManager().getDeviceList().map { it.deviceId })
        assertEquals(0, answer { users.logoutWithSuccess(it) })

        login("di@example.com")
        // Back under di, CAM-D is still listed and ed's CAM-E is not.
        assertEquals(listOf("CAM-D"), HmSdk.sdkInstance.newGroupManager().getDeviceList().map { it.deviceId })
    }
}
