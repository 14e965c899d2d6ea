package com.hm.bean

/**
 * Description:默认的返回值
 */
data class BaseRes<T>(
    val requestId: Int,
    val code: Int,
    val message: String,
    val data: T?
)
