package com.evlevio.smarthome.viewer.api

import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AudioEncTypeEnum

/**
 * @className: IHMAudioManager
 * @description: 设备音频管理类
 */
interface IHMAudioManager {
    /**
     * 获取提示音列表
     * @param deviceId
     * @return
     */
    fun getSoundList(deviceId: String, callback: IGetSoundListCallback?): ITask?

    /**
     * 获取提示音列表
     * @param deviceId 设备id
     * @param ringType 提示音类型
     * @return
     */
    fun getSoundList(deviceId: String, ringType: Int, callback: IGetSoundListCallback?): ITask?

    /**
     * 播放声音
     * @param deviceId
     * @param soundName
     */
    fun playSound(deviceId: String, soundName: String, callback: IResultCallback?): ITask?

    /**
     * 删除声音
     * @param deviceId
     * @param soundName
     */
    fun deleteSound(deviceId: String, soundName: String, callback: IResultCallback?): ITask?

    /**
     * 获取声光播放类型
     * @param deviceId
     * @return
     */
    fun getBuzzerAudioType(deviceId: String): AudioEncTypeEnum

    /**
     * 通知设备下载提示音文件
     * @param deviceId
     * @param fileId
     * @param fileName
     */
    fun noticeDevDownloadSoundFile(
        deviceId: String,
        fileId: String,
        fileName: String,
        callback: IResultCallback?,
    ): ITask?

    /**
     * PCM16pcm转G711A
     */
    fun encodeG711a(inFrame: ByteArray, outFrame: ByteArray): Int

    /**
     * 可带音量系数
     * @param inFrame
     * @param outFrame
     * @param volumeFlag 是否放大
     * @param volume  放大系数增益
     * @return
     */
    fun encodeG711a(
        inFrame: ByteArray,
        outFrame: ByteArray, volumeFlag: Boolean, volume: Int,
    ): Int

    /**
     * PCM16pcm转G711U
     */
    fun encodeG711u(inFrame: ByteArray, outFrame: ByteArray): Int

    /**
     * 可带音量系数
     * @param inFrame
     * @param outFrame
     * @param volumeFlag 是否放大
     * @param volume  放大系数增益
     * @return
     */
    fun encodeG711u(
        inFrame: ByteArray,
        outFrame: ByteArray, volumeFlag: Boolean, volume: Int,
    ): Int
}
