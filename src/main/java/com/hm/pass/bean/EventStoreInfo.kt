package com.hm.pass.bean

/**
 * 设备事件录制信息
 */
data class EventStoreInfo(
    var loopDays: Int = 0,  //存储时间 1 代表 5天，2代表10天，3代表1个月，4代表2个月，5代表3个月
    var pushInterval: Int = 0,  //时间间隔，单位/秒
    var pushFlag: Int = 0,  //推送开关  代表报警推送开关打开（关闭状态为0，打开状态为1，与APP展示一致）
    var smsFlag: Int = 0,  // 短信推送开关打开（关闭状态为0，打开状态为1，与APP展示一致）
    var startTime: Int =
        0,  //推送开始时间  时间点，单位毫秒  某天0点到现在的毫秒数
    var endTime: Int = 0,  //推送结束时间  时间点，单位毫秒
    var weekFlag: Int = 0
)   //推送日期 选择的时间  存的掩码值
