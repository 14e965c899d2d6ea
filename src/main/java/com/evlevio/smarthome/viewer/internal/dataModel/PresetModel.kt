/*
 * Holds one preset point and can be passed in a Parcel. Equality and hashing use only deviceID,
 * presetID and name, so two models that differ only in the other fields count as equal.
 */
package com.evlevio.smarthome.viewer.internal.dataModel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * 预置点数据模型
 * @param fileID 预置点图片ID
 * @param deviceID 设备ID
 * @param name 预置点名称
 * @param presetID 预置点ID
 * @param focalLength 预置点焦距
 * @param isSyncCloud 是否与云同步
 * @param isSyncDeviceFileIDFlag 预置点是否同步设备
 * @param isDeleteCloudImagFlag 是否删除当前图片
 * @param isWatched 是否为选中预置点数据模型
 * @param watchPointPollTime 定点拍摄轮询时间
 */
@Keep
@Parcelize
data class PresetModel(
    var fileID: String = "",
    var deviceID: String = "",
    var name: String = "",
    var presetID: Int = 0,
    var focalLength: String = "",
    var isSyncCloud: Int = 0,
    var isSyncDeviceFileIDFlag: Int = 0,
    var isDeleteCloudImagFlag: Int = 1,
    var isWatched: Int = 0,
    var watchPointPollTime: Int = 0
) : Parcelable {

    /**
     * Only the value 1 counts as watched; 0 or any other value gives false.
     */
    fun isWatchedFlag(): Boolean = isWatched == 1

    override fun equals(other: Any?): Boolean {

        (other as PresetModel).run {
            // Presets with the same device, preset ID and name are equal even if fileID or flags
            // differ.
            if (this@PresetModel.deviceID == deviceID
                && this@PresetModel.presetID == presetID
                && this@PresetModel.name == name
            ) {
                return true
            }
            // Otherwise falls back to Any.equals, which compares references.
            return super.equals(other)

        }
    }

    override fun hashCode(): Int {
        // Mixes the same three fields as equals so equal models hash alike; for example, presetID
        // 2 gives 31*17+2 = 529 before the strings are added.
        var result = 17
        result = 31 * result + presetID.hashCode()
        result = 31 * result + deviceID.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "PresetModel(fileID='$fileID', deviceID='$deviceID', name='$name', presetID=$presetID, focalLength='$focalLength', isSyncCloud=$isSyncCloud, isSyncDeviceFileIDFlag=$isSyncDeviceFileIDFlag, isDeleteCloudImagFlag=$isDeleteCloudImagFlag)"
    }


}
