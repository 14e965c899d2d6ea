/*
 * Parcelable account entry keeping the account type as a raw integer, converted to AccountTypeEnum
 * only when asked.
 */
package com.hm.saas.bean

import android.os.Parcelable
import com.evlevio.smarthome.viewer.constant.AccountTypeEnum
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupAccountBean(var accountType: Int = 0, var account: String = ""): Parcelable {
    /**
     * Result comes from AccountTypeEnum.valueOfInt on each call, so it follows any later change to
     * accountType.
     */
    fun getAccountType_2(): AccountTypeEnum {
        return AccountTypeEnum.valueOfInt(accountType)
    }
}
