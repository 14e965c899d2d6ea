/*
 * Upgrade events for the UI: the version, a progress value, or the end state of the OTA upgrade.
 */
package com.hm.hmsettingmodule.viewmodel

sealed class UpgradeEvent {
    class UpgradeVersion(val version: String) : UpgradeEvent()
    class UpgradeProgress(val progress: Int) : UpgradeEvent()
    class OtaSuccess : UpgradeEvent()
    class OtaFailed : UpgradeEvent()
    class UpgradeFailed : UpgradeEvent()
}
