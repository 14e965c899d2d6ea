/*
 * Immutable pair of an image resource id and the caption shown with it.
 */
package com.hm.hmsettingmodule.bean.nighteyes.data

data class EffectDrawableEntity(val img: Int, val desc: String)
