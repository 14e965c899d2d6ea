/*
 * Holds a user's profile name, icon and accounts, and derives display values: the first account, a
 * nickname falling back to that account, and the first email-type account.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.constant.AccountTypeEnum

/**
 * 描述:用户账号信息
 */
data class UserCommonData(
    var Accounts: MutableList<AccountBean> = ArrayList(),
    var Icon: String = "",
    var Name: String = ""
) {
    //返回第一个账户
    fun getFirstAccount(): String {
        if (Accounts.isNotEmpty()) return Accounts[0].account
        return ""
    }

    //返回个人信息的昵称,若无返回第一个账号
    fun getNickName(): String {
        val firstAccount = getFirstAccount()
        // When Name and the first account are both empty, the empty Name is returned.
        if (Name.isEmpty() && firstAccount.isNotEmpty()) {
            return firstAccount
        }
        return Name
    }

    //获取邮箱账号
    fun getEmailAccount(): String? {
        if (Accounts.isNotEmpty()) {
            Accounts.forEach {
                if (it.accountType == AccountTypeEnum.EMAIL.intValue()) {
                    return it.account
                }
            }
        }
        return null
    }
}
