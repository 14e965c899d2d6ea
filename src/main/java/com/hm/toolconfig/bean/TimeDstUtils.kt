/*
 * Maps a daylight-saving area code to a display name by parsing a JSON asset, choosing the asset
 * file from the default locale's language on every lookup.
 */
package com.hm.toolconfig.bean

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.BaseApp
import java.io.InputStream
import java.util.Locale

/*
  夏令时处理
*/

class TimeDstUtils {


    private val timezone_zh_CN = "timezone_zh_CN"
    private val timezone_en = "timezone_en"

    /*
      获取夏令时地点
    */
    fun getDstChangeLocation(dstArea: String): String {
        val list = readJsonArray(BaseApp.app)
        list.forEach {
            if (it.area == dstArea) {
                return it.name
            }
        }
        // Returned when no entry's area matches the argument exactly.
        return ""
    }


    val jsonFileName: String
        get() {
            val language = Locale.getDefault().language
            // Any language code containing "zh" picks the Chinese file; every other language uses
            // the English one.
            return if (language.contains("zh")) {
                timezone_zh_CN
            } else {
                timezone_en
            }
        }


    /**
     * 读取夏令时配置数据
     */
    fun readJsonArray(context: Context): List<HMTimeZoneModel> {
        val inputStream: InputStream = context.assets.open(jsonFileName)
        val jsonString = inputStream.bufferedReader().use { it.readText() }

        // The TypeToken keeps the List element type at runtime so Gson can build HMTimeZoneModel
        // items.
        val listType = object : TypeToken<List<HMTimeZoneModel>>() {}.type
        return Gson().fromJson(jsonString, listType)
    }


}
