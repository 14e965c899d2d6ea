/*
 * Registers the route key "/common/web_activity" to CommonWebActivity. The third-login service map
 * passed in is left untouched.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import web.CommonWebActivity
import service.ThirdLoginService

class CommonJumpModule : IJumpModule {
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {
        jumpMap["/common/web_activity"] = CommonWebActivity::class.java
    }
}
