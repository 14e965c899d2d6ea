/*
 * Callback that delivers the available account types as enum values.
 */
package com.hm.saas.callback

import com.evlevio.smarthome.viewer.callback.IBaseCallback
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import java.util.ArrayList

/** .
 * @description: 获取用户注册店类型回调
 */
interface IGetAccountTypeListCallback : IBaseCallback {
    /**
     * Takes a mutable java.util.ArrayList rather than a read-only Kotlin List, so an
     * implementation can change the list it receives.
     */
    fun getAccountTypeList(accountTypeList: ArrayList<AccountTypeEnum>)
}
