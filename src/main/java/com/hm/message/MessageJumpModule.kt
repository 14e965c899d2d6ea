/*
 * Registers this module's two detail screens in a shared route table by mapping each path string
 * to the activity class that a holder of jumpMap can launch.
 */
package com.hm.message

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import com.hm.message.activity.LowPowerMsgDetailActivity
import com.hm.message.activity.MessageEventDetailsActivity
import service.ThirdLoginService

class MessageJumpModule  : IJumpModule {

    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        // Assigning by key replaces any class already stored under the same path.
        jumpMap["/message/event_details_activity"] = MessageEventDetailsActivity::class.java
        jumpMap["/message/low_power_msg_detail"] = LowPowerMsgDetailActivity::class.java
    }

}
