/*
 * Declares native per-device version functions, plus init, destroy and a device-list query, each
 * returning only an Int.
 */
package com.hm.pass.nativeimpl

object NativeHmUpdate {
    external fun cancelDownVersion(deviceId: String):Int

    external fun checkVersion(deviceId: String):Int

    external fun destroy():Int

    external fun downVersion(deviceId: String):Int

    external fun getCanUpdateToHmDevList():Int

    external fun init():Int

    external fun updateVersion(deviceId: String):Int
}
