package com.hm

import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import com.hm.base.BaseApp
import com.tencent.mmkv.MMKV
import host.FakeCameras
import host.FakeCloud
import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] holds (the SDK answers on it from its own threads). */
fun waitFor(what: String, done: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper()
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out: $what")
}

/** Starts an SDK request and runs the main looper until its callback answers: 0, or the error code. */
fun answer(start: (IResultCallback) -> Unit): Int {
    var result: Int? = null
    start(object : IResultCallback {
        override fun onSuccess() { result = 0 }
        override fun onError(errorCode: Int) { result = errorCode }
    })
    waitFor("answer") { result != null }
    return result!!
}

/** Starts the SDK as MyApplication does, then registers and logs in an
 *  account through HmSdk whose group holds the given cameras (deviceId to name). */
fun logInWithCameras(vararg cameras: Pair<String, String>) {
    FakeCloud.reset(); FakeCameras.reset()
    ApplicationProxy.setApplication(BaseApp.getApp())
    MMKV.initialize(BaseApp.getApp())
    HmSdk.init(BaseApp.getApp(), "company", "app").setUseSaas(true).build()
    val users = HmSdk.sdkInstance.newUserInfoManager()
    var answered = false
    val callback = object : IResultCallback {
        override fun onSuccess() { answered = true }
        override fun onError(errorCode: Int) = throw AssertionError("error $errorCode")
    }
    users.registerAccountWithEmail("owner@example.com", "Secret123", callback)
    waitFor("register") { answered }
    answered = false
    users.loginByAccount("owner@example.com", AccountTypeEnum.EMAIL, "Secret123", callback)
    waitFor("login") { answered }
    val groupId = FakeCloud.groupList()[0].groupId
    cameras.forEach { (id, name) ->
        FakeCloud.addLicensedDevice("L-$id", id, name)
        FakeCloud.addDeviceToGroup(groupId, id, name)
    }
}
