package com.hm.base.network

/**
 * Response wrapper of a request: its code, data and message, and whether it succeeded.
 */
abstract class BaseResponse<T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T?

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
