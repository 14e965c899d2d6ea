package com.evlevio.smarthome.viewer.api

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.callback.ICalendarCallback
import com.evlevio.smarthome.viewer.callback.IGetAlbumPicListCallback
import com.evlevio.smarthome.viewer.callback.IGetAlbumVideoListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback

/**
 * @className: IHMAlbumManager
 * @description: 相册管理接口
 */
@Keep
interface IHMAlbumManager {

    /**
     * AI相册 日期日历
     * @param deviceId String
     * @param startDay String "2022-11-15"
     * @param endDay String "2022-11-25"
     * @param albumType AlbumTypeEnum AIBUM_ALL 所有、AIBUM_NORMAL 普通、AIBUM_AI 人形、AIBUM_MOTION 移动
     * @param callback ICalendarCallback
     * @return ITask
     */
    fun getAIBumRecordCalendar(deviceId: String,
                               startDay: String,
                               endDay: String,
                               albumType: Int,
                               callback: ICalendarCallback): ITask

    /**
     * 获取AI相册图片列表
     * @param deviceId String 设备id
     * @param startDay String  开始日期"2022-11-20"
     * @param albumType AlbumTypeEnum 枚举 AIBUM_ALL 所有、AIBUM_NORMAL 普通、AIBUM_AI 人形、AIBUM_MOTION 移动
     * @param sortType SortEnum 枚举 SORT_DEFAULT 默认、SORT_ASC 升序、SORT_DESC 降序
     * @param pageNo 页码
     * @param pageSize 页大小
     * @param callback 回调
     * @return ITask
     */
    fun getAIBumDetailPictureList(deviceId: String,
                                  startDay: String,
                                  albumType: Int ,
                                  sortType: Int,
                                  pageNo: Int,
                                  pageSize: Int,
                                  callback: IGetAlbumPicListCallback): ITask

    /**
     * 获取AI相册图片列表 新接口
     * @param deviceId String 设备id
     * @param fromDate String 开始日期"2022-11-20" 到现在时间的日期范围 3天内 一个月内 一年内
     * @param albumType AlbumTypeEnum 枚举 AIBUM_ALL 所有、AIBUM_NORMAL mormal 普通、AIBUM_MOTION motion 移动监测、AIBUM_AI ai 人形
     * @param needPicNum Int 需要的图片数量
     * @param sortType SortEnum 枚举 SORT_DEFAULT 默认、SORT_ASC 升序、SORT_DESC 降序
     * @param pageNo 页码
     * @param pageSize 页大小
     * @param callback 回调
     * @return ITask
     */
    fun getAIBumPicList(deviceId: String,
                        fromDate: String,
                        albumType : Int,
                        needPicNum : Int,
                        sortType: Int,
                        pageNo: Int,
                        pageSize: Int,
                        callback: IGetAlbumVideoListCallback): ITask

    /**
     * AI相册删除
     * @param deviceId String 设备id
     * @param type Int 删除规则
     * @param startDay String 开始日期，只在根据日期删除时使用
     * @param albumFileList List<String> 照片fileid列表，只在按id删除时使用
     * @param callback IResultCallback
     * @return ITask
     */
    fun deleteAlbumList(
        deviceId: String,
        type: Int,
        startDay: String,
        albumFileList: MutableList<String>,
        callback: IResultCallback): ITask

    /**
     * AI相册图片删除
     * @param deviceId String
     * @param startDay String
     * @param callback IResultCallback
     * @return ITask
     */
    fun deleteAlbumByDate(deviceId: String,
                          startDay: String,
                          callback: IResultCallback): ITask

    /**
     * AI相册图片按照文件名删除
     * @param deviceId String
     * @param albumFileList List<String> fileid列表
     * @param callback IResultCallback
     * @return ITask
     */
    fun deleteAlbumByFileId(deviceId: String,
                          albumFileList: MutableList<String>,
                          callback: IResultCallback): ITask
}
