package com.hm.bean

/**
 * 绑定账号结果，包含了账号合并结果
 */
data class BindAccountResultData(var mergeFlag:Int, var mergeToken:String)
