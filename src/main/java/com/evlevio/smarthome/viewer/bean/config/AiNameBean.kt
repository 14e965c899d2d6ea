/*
 * Pairs a recognized name with a language id, -1 by default, parcelable and cloneable.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class AiNameBean(var aiName: String = "", var languageid: Int = -1) : Parcelable, Cloneable {
    /**
     * Returns a field-by-field copy typed as Any; callers must cast it.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
