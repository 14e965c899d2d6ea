package com.hm.hmsettingmodule.bean.sdcard.data

/**
 * SD卡
 * */
data class SdcardEntity(
    //已使用量
    val used: String = "",
    //总内存
    val totalMemory: Int = 0,
    //剩余内存
    val remainMemory: Int = 0
)
