/*
 * Registers the foreign pay service under the key "foreign" and the Google Pay proxy under
 * "GooglePay" in the service map; the activity map is left untouched.
 */
package com.hm.foreign.pay

import androidx.appcompat.app.AppCompatActivity

import com.hm.base.jump.IJumpModule

import service.ThirdLoginService

class ForeignPayJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpServiceMap?.put("foreign",ForeignPayService())
        jumpServiceMap?.put("GooglePay",GooglePayProxy())
    }
}
