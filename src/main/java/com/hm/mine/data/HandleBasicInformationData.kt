/*
 * Builds the avatar, nickname and account rows of the profile screen from the user's inner IoT
 * entries. It can also produce updated JSON carrying a new nickname. Entries whose type equals
 * ModuleTypeEnum.COMMON.type have their buss JSON decoded with Gson into UserCommonData.
 * handleDate reads that list from the SDK group manager itself. getInnerIoTBeanString works on a
 * list the caller passes in.
 */
package com.hm.mine.data

import com.evlevio.smarthome.viewer.bean.config.InnerIoTBean
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.bean.UserCommonData
import com.hm.resourcesmodule.R
import com.hm.saas.constant.ModuleTypeEnum
import com.hm.toolconfig.bean.OrderType
import com.hm.utils.HmLogUtils

class HandleBasicInformationData(override val dataInfo: BasicInformationData? = null) :
    BaseData<BasicInformationData>() {


    /**
     * Returns the IoT id of the first entry, or 0 when the list is empty.
     */
    fun extractAccountType(userInnerIotList: List<InnerIoTBean>): Int {
        for (item in userInnerIotList) {
            return item.getIoTId().toInt()
        }
        return 0
    }

    /**
     * Returns the re-serialized JSON of the first COMMON entry that decodes to non-null data, with
     * Name replaced by newName. Other entries are skipped, and an empty string is returned if none
     * qualifies.
     */
    fun getInnerIoTBeanString(userInnerIotList: List<InnerIoTBean>, newName: String): String {
        for (item in userInnerIotList) {
            val iotType = item.getIotType()
            when (iotType) {
                ModuleTypeEnum.COMMON.type -> {
                    val json = item.getBuss()
                    val data = Gson().fromJson(json, UserCommonData::class.java)
                    HmLogUtils.d(" getInnerIoTBeanList " + data)
                    if (null != data) {
                        data.Name = newName
                        val updatedJson = Gson().toJson(data).toString()
                        HmLogUtils.d("COMMON buss " + json + " updatedBuss " + data + " updatedBuss  " + updatedJson)
                        return updatedJson
                    }
                }
                else -> {}
            }
        }
        return ""
    }

    /**
     * Returns exactly three rows in the fixed order avatar, nickname, account, tagged first,
     * center and last.
     */
    fun handleDate(): List<BasicInformationData> {
        var nickname = ""
        var firstAccount = ""
        val userInnerIotList = HmSdk.sdkInstance.newGroupManager().getUserInnerIotList()
        // The loop never breaks, so if several COMMON entries decode, the last one's account and
        // name win.
        for (item in userInnerIotList) {
            val iotType = item.getIotType()
            when (iotType) {
                ModuleTypeEnum.COMMON.type -> {
                    val json = item.getBuss()
                    val data = Gson().fromJson(json, UserCommonData::class.java)
                    if (null != data) {
                        firstAccount = data.getFirstAccount()
                        nickname = data.Name
                    }
                }

                else -> {}
            }
        }

        // Falls back to the account when no name is set: Name "" with first account "abc" shows
        // "abc" as the nickname.
        if (nickname.isNullOrEmpty() && firstAccount.isNotEmpty()) {
            nickname = firstAccount
        }
        return listOf(
            BasicInformationData(
                BaseApp.app.getString(R.string.avatar_label), R.mipmap.ic_avatar_default, null,
                MineType.AVATAR, OrderType.first
            ),
            BasicInformationData(
                BaseApp.app.getString(R.string.nickname_label), null, nickname,
                MineType.NAME, OrderType.center
            ),
            BasicInformationData(
                BaseApp.app.getString(R.string.account_label), null, firstAccount,
                MineType.USER, OrderType.last
            )
        )
    }
}
