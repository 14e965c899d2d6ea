/*
 * Builds the fixed night effect preview list: full color first, then infrared, each with a mipmap
 * image and a caption text.
 */
package com.hm.hmsettingmodule.bean.nighteyes.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleEffectDrawableEntity(override val dataInfo: EffectDrawableEntity?) :
    BaseData<EffectDrawableEntity>() {
    /**
     * Each call creates new entries and resolves the captions through BaseApp.app again, so
     * nothing is cached between calls.
     */
    fun handleEffectDrawableEntity(): List<EffectDrawableEntity> {
        val entitys = arrayOf(
            EffectDrawableEntity(
                R.mipmap.img_night_effect_color,
                BaseApp.app.getString(R.string.night_effect_color)
            ),
            EffectDrawableEntity(
                R.mipmap.img_night_effect_ir,
                BaseApp.app.getString(R.string.night_effect_ir)
            )
        )
        return entitys.toList()
    }
}
