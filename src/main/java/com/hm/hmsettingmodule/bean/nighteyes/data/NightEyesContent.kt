/*
 * Holds optional lists of night effect previews and eye mode options; the two constants label
 * these content kinds.
 */
package com.hm.hmsettingmodule.bean.nighteyes.data

import com.hm.toolconfig.bean.EyesModeEntity

class NightEyesContent(
    val effectDrawableEntity: List<EffectDrawableEntity>? = null,
    val eyesModeEntity: List<EyesModeEntity>? = null
) {
    companion object {
        const val EFFECT_DRAWABLE_TYPE = 1
        const val EYES_MODE_TYPE = 2
    }
}
