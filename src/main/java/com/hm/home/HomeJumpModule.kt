/*
 * Registers the device console screen under its route string in the shared route-to-activity map;
 * the service map passed in is left unchanged.
 */
package com.hm.home

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import com.hm.home.deviceConsole.activity.HomeDeviceConsoleActivity
import service.ThirdLoginService

class HomeJumpModule: IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        //添加页面
        jumpMap["/home/device_console_activity"] = HomeDeviceConsoleActivity::class.java
    }
}
