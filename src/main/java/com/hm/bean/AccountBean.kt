package com.hm.bean

/**
 * Both fields have defaults, so the no-argument constructor works.
 */
data class AccountBean(
    /** 账号类型 */
    var AccountType: Int = 0,
    var Account: String = "",
)
