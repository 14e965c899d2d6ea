package com.hm.base

/**
 * 设备详情信息基类
 */
abstract class BaseThing<T> {
    /**
     * 获取详情信息
     */
    abstract val thingDetails: T?
}
