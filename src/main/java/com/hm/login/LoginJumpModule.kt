/*
 * Registers the login module's routes by mapping path strings to activity classes, and maps the
 * GoogleLogin key to a new GoogleLoginService, in the two maps the caller supplies. The paths
 * match the strings passed to JumpManager.build in the login screens, such as the register and
 * reset routes.
 */
package com.hm.login

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import service.ThirdLoginService

class LoginJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpMap["/login/login_activity"] = GLASLoginActivity::class.java
        jumpMap["/login/login_v2_activity"] = LoginActivityV2::class.java
        jumpMap["/login/login_lg_activity"] = LoginLgActivity::class.java
        jumpMap["/login/glas_login_lg_activity"] = GLASLoginLgActivity::class.java
        jumpMap["/login/login_register_activity"] = LoginRegisterActivity::class.java
        jumpMap["/login/login_reset_activity"] = LoginResetActivity::class.java
        jumpServiceMap["GoogleLogin"] = GoogleLoginService()
    }
}
