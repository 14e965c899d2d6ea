/*
 * Pairs loop days with a record type; both must be passed, since neither has a default.
 */
package com.hm.pass.bean

data class CloudStorageInfo(
    //循环天数
    //录像类型
    var loopDays: Int,
    var recordType: Int
)
