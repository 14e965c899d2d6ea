/*
 * Registers five route strings for the mine screens into the shared jumpMap when the jump
 * framework calls load, so that a key such as "/mine/mine_set_activity" resolves to its activity
 * class. An existing entry with the same key is replaced. jumpServiceMap is left unchanged.
 */
package com.hm.mine

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import com.hm.mine.activity.HelpActivity
import com.hm.mine.activity.MineSetAboutActivity
import com.hm.mine.activity.MineSetCancelAccountActivity
import com.hm.mine.activity.MineSettingActivity
import com.hm.mine.activity.UserInfoCollectActivity
import service.ThirdLoginService

class MineJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpMap["/mine/mine_set_activity"] = MineSettingActivity::class.java
        jumpMap["/mine/mine_set_cancel_account_activity"] =
            MineSetCancelAccountActivity::class.java
        jumpMap["/mine/mine_set_about_activity"] = MineSetAboutActivity::class.java
        jumpMap["/mine/mine_help_activity"] = HelpActivity::class.java
        jumpMap["/mine/collect_activity"] = UserInfoCollectActivity::class.java

    }
}
