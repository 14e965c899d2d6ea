/*
 * Wraps an untyped list of light setting items; three integer constants name item kinds.
 */
package com.hm.hmsettingmodule.bean.lightset

/**
 * 这里是指灯光的设置、内容
 */
class LightSetContent(var lightSetList: List<Any>) {
    companion object {
        const val LIGHT_LEFT_RIGHT_TYPE = 1
        const val LIGHT_SWITCH_TYPE = 2
        const val LIGHT_SWITCH_OPEN_TYPE = 3
    }
}
