/*
 * Parses a JSON object with Gson and returns its contentItems array as a list of
 * ContentItemEntity. dataInfo is not used by handleData.
 */
package com.hm.home.bean.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hm.base.BaseData

class HandleContentItemEntity(override val dataInfo: ContentItemEntity?): BaseData<ContentItemEntity>() {

    fun handleData(jsonData: String): List<ContentItemEntity>{
        val gson = Gson()
        // 首先解析为 Map
        val map: Map<String,Any> = gson.fromJson(jsonData, object : TypeToken<Map<String, Any>>() {}.type)
        // 从 Map 中获取 contentItems 对应的 JSON
        val listJsonArray = gson.toJson(map["contentItems"])
        // 将 JSON 转换为 List<ContentItemEntity>
        val logList: List<ContentItemEntity> = gson.fromJson(listJsonArray, object : TypeToken<List<ContentItemEntity>>() {}.type)
        return logList
    }
}
