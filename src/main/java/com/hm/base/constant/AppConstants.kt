/*
 * Loads the app configuration once: getAppInfoModel reads the appinfo.json text through
 * FileUtils.getJson, parses it with Gson into an AppInfoModel and keeps it in mAppInfoModel.
 * getUIMode maps that model's APP_UI_MODE through AppUIMode.valueOfInt. The two properties only
 * call these getters, and @JvmName gives Java callers the names appInfoModel() and uiMode().
 */
package com.hm.base.constant

import android.text.TextUtils
import com.google.gson.Gson
import com.hm.base.assets.AppInfoModel
import com.hm.base.utils.FileUtils
import com.hm.saas.constant.AppUIMode

/**
 * desc : app 常量配置参数
 */
object AppConstants {
    private var mAppInfoModel: AppInfoModel? = null
    private const val appInfo = "appinfo.json"

    val appInfoModel: AppInfoModel
        @JvmName("appInfoModel") get() = getAppInfoModel()

    val UIMode: AppUIMode
        @JvmName("uiMode") get() = getUIMode()

    fun getAppInfoModel(): AppInfoModel {
        if (mAppInfoModel != null) return mAppInfoModel!!
        val json = FileUtils.getJson(appInfo)
        // TextUtils.isEmpty is true for both null and "", so a missing or blank file caches a new
        // default AppInfoModel and later calls do not read the file again.
        if (TextUtils.isEmpty(json)) {
            mAppInfoModel = AppInfoModel()
            return mAppInfoModel as AppInfoModel
        }
        try {
            mAppInfoModel = Gson().fromJson(json, AppInfoModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 解析失败时返回默认配置，不缓存
        return mAppInfoModel ?: AppInfoModel()
    }

    fun getUIMode(): AppUIMode {
        return AppUIMode.valueOfInt(getAppInfoModel().APP_UI_MODE)
    }
}
