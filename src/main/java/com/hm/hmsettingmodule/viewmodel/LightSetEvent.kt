/*
 * Sealed light-settings events: one wraps a LightSetContent, the other an Int type with a String
 * value.
 */
package com.hm.hmsettingmodule.viewmodel

import com.hm.hmsettingmodule.bean.lightset.LightSetContent

sealed class LightSetEvent {

    class ShowLightView(val lightSetContent: LightSetContent) : LightSetEvent()

    class UpgradeLightState(val type: Int, val value: String) : LightSetEvent()

}
