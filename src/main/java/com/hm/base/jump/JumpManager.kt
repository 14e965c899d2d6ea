/*
 * Keeps the route table for screens: registered IJumpModule instances fill the shared
 * route-to-activity and alias-to-service maps when loadClass runs. build then turns a route name
 * into an explicit Intent. addJumpModule must be called before loadClass, and loadClass before
 * build, or build throws for names that were never registered.
 */
package com.hm.base.jump

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.hm.base.BaseApp
import service.ThirdLoginService

class JumpManager private constructor() {
    companion object {
        val instance: JumpManager by lazy { JumpManager() }

        @JvmStatic
        @JvmName("jumpManager")
        fun getInstance(): JumpManager = instance
        val jumpActMap = mutableMapOf<String, Class<out AppCompatActivity>>()
        val jumpServiceMap = mutableMapOf<String, ThirdLoginService>()
    }

    private val jumpModuleList: MutableList<IJumpModule> = mutableListOf()

    fun build(
        name: String
    ): Intent {
        // An unregistered name throws IllegalArgumentException rather than returning an Intent
        // with no target.
        val c: Class<out AppCompatActivity> = jumpActMap[name]
            ?: throw IllegalArgumentException("not found $name Act")
        return Intent().apply {
            setClass(BaseApp.app, c)
        }
    }

    fun build(
        activity: Activity,
        name: String
    ): Intent {
        val c: Class<out AppCompatActivity> = jumpActMap[name]
            ?: throw IllegalArgumentException("not found $name Act")
        return Intent().apply {
            setClass(activity, c)
        }
    }

    fun addJumpModule(jumpModule: IJumpModule) {
        // The duplicate check uses equals, so adding the same module twice does not make loadClass
        // run it twice.
        if (jumpModuleList.contains(jumpModule)) {
            return
        }
        jumpModuleList.add(jumpModule)
    }

    fun getService(alias: String): ThirdLoginService? {
        return jumpServiceMap[alias]
    }

    /**
     * Every call runs each module's load again on the same maps.
     */
    fun loadClass() {
        for (module in jumpModuleList) {
            module.load(jumpActMap, jumpServiceMap)
        }
    }
}
