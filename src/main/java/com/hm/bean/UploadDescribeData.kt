/*
 * Collects an upload's uuid, error code and key-value info and serializes them to JSON under the
 * SerializedName keys; callers chain addParams, then call build last.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.annotations.SerializedName

/**
 * @description: 上传描述信息结构体
 */

data class UploadDescribeData(
    @SerializedName("Uuid")
    var uuid: String = "",
    @SerializedName("ErrorCode")
    var errorCode: String = "",
    @SerializedName("Info")
    var info: MutableMap<String, String> = mutableMapOf()
) {

    fun addParams(paramsKey: String, value: String): UploadDescribeData {
        // The key Other_desc is dropped; any other key overwrites an earlier value.
        when (paramsKey) {
            "Other_desc" -> {}
            else -> {
                info[paramsKey] = value
            }
        }
        return this
    }

    fun build(): String {
        //构建的时候add最后一条 info回上传时间 并进行序列化
        info["Time"] = "${System.currentTimeMillis()}"
        return JsonSerializer.serialize(this)
    }

}
