/*
 * Maps the main and splash route keys to their activity classes in jumpMap, and leaves the service
 * map untouched.
 */
package com.hm.glascam

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import service.ThirdLoginService

class AppJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpMap["/app/main_activity"] = MainActivity::class.java
        jumpMap["/app/splash_activity"] = SplashActivity::class.java
    }
}
