/*
 * This is the contract for modules that put route names with their activity classes, and named
 * login services, into the maps JumpManager hands them.
 */
package com.hm.base.jump

import androidx.appcompat.app.AppCompatActivity
import service.ThirdLoginService

interface IJumpModule {
    /**
     * 二级模块加载
     * @param jumpMap Map<String, Class<out AppCompatActivity>>
     */
    fun load(jumpMap: MutableMap<String, Class<out AppCompatActivity>>, jumpServiceMap: MutableMap<String, ThirdLoginService>)
}
