/*
 * Two required Int values with no defaults; @Keep stops shrinking from removing or renaming them.
 */
package com.hm.hmsettingmodule.album.bean

import androidx.annotation.Keep

@Keep
data class Pay(
    val pay_type: Int,
    val rate: Int
)
