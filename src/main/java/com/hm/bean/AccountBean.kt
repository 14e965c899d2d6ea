/*
 * Holds an account string and its numeric type, mapped from JSON.
 */
package com.hm.bean

import com.google.gson.annotations.SerializedName

data class AccountBean(
    /** 账号类型 */
    @SerializedName("AccountType") var accountType: Int = 0,
    @SerializedName("Account") var account: String = "",
)
