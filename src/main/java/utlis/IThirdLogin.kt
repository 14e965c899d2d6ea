/*
 * Defines a third-party login provider: startLogin begins from an Activity and may throw, and
 * logout ends the session.
 */
package utlis

import android.app.Activity
import android.content.pm.PackageManager

import org.json.JSONException

interface IThirdLogin {
    //开始第三方登陆
    @Throws(PackageManager.NameNotFoundException::class, JSONException::class)
    fun startLogin(activity: Activity)
    @Throws(PackageManager.NameNotFoundException::class)
    fun logout()
}
