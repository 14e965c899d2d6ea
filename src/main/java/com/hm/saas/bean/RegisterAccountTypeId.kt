/*
 * Wraps one integer account type, default 0, kept through code shrinking.
 */
package com.hm.saas.bean

import androidx.annotation.Keep

@Keep
data class RegisterAccountTypeId(
    val type: Int = 0
)
