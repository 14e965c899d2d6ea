package com.hm.hmsettingmodule.bean.nighteyes.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleEffectDrawableEntity(override val dataInfo: EffectDrawableEntity?) :
    BaseData<EffectDrawableEntity>() {
    /**
     * Returns the two effect samples in fixed order. Captions are resolved in the locale current
     * at call time. dataInfo is not read.
     */
    fun handleEffectDrawableEntity(): List<EffectDrawableEntity> {
        val entitys = arrayOf(
            EffectDrawableEntity(
                R.mipmap.j,
                BaseApp.app.getString(R.string.N2)
            ),
            EffectDrawableEntity(
                R.mipmap.k,
                BaseApp.app.getString(R.string.q0)
            )
        )
        return entitys.toList()
    }
}
