/*
 * Holds SD card state, and the card counts as usable only by its storage status.
 */
package com.hm.pass.bean

/**
 * @Description: Sd卡状态
 *
 */
data class TFCardInfo(
    var fileSysAbility: Int = 0,// 文件系统能力
    var storageAbility: Int = 0,
    var curFileSystem: Int = 0,// 当前的文件系统参数
    var recordStreamID: Int = 0,
    var storageStatus: Int = 0,
    var aucStorePath: String = "", // 自定义存储路径
    var loopRecord: Int = 0, // 循环录制
    var duration: Int = 0,// 分割时长
    var recordFull: Int = 0
) {
    //储存卡是否可用
    fun tfCardCanUse(): Boolean {
        // Only exactly 1 counts as usable, so the default 0 and every other value return false.
        return storageStatus == 1
    }
}
