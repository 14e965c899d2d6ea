/*
 * Supplies the four rows of the privacy section, with labels taken from app string resources.
 */
package com.hm.mine.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType

data class HandlePrivacyData(override val dataInfo: PrivacyData? = null) : BaseData<PrivacyData>() {

    /**
     * The OrderType values mark each row's position in the group: privacy policy first, user
     * agreement and personal info center, third-party sharing last. A caller can use them to style
     * the group's ends.
     */
    fun handlePrivacyData(): List<PrivacyData> {
        return listOf(
            PrivacyData(
                BaseApp.app.getString(R.string.privacy_policy_title),OrderType.first, MineType.PRIVACY
            ),
            PrivacyData(
                BaseApp.app.getString(R.string.user_agreement_title), OrderType.center,MineType.PROTOCOL
            ),
            PrivacyData(
                BaseApp.app.getString(R.string.privacy_personal_info), OrderType.center,MineType.INFORMATION
            ),
            PrivacyData(
                BaseApp.app.getString(R.string.privacy_third_party), OrderType.last,MineType.TRIPARTITE
            )
        )
    }
}
