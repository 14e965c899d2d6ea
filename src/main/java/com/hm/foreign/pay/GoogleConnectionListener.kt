package com.hm.foreign.pay

/**
 *description: Google链接是否成功
 */
interface GoogleConnectionListener {
    /**
     * 链接成功
     */
    fun connectSuccess()

    /**
     * 连接失败
     */
    fun connectFailure()
}
