/*
 * Wraps one page of list results with paging flags, so list UI state can be read through the
 * BaseResponse accessors.
 */
package com.hm.base.network.state.callback

import com.hm.base.network.BaseResponse

/**
 * 列表请求数据UI状态类
 */
data class ListDataUiState<T>(
    val code: Int,
    val listData: T?,
    var pageNo: Int = -1,
    //是否是刷新数据
    val isRefresh: Boolean = false,
    //列表数据是空
    val isEmpty: Boolean = false,
    //是否有更多数据
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,//列表第一页数据为空
    val errMessage: String = ""
):BaseResponse<T>() {
    override fun getResponseCode(): Int = code

    override fun getResponseData(): T? = listData

    override fun getResponseMsg(): String = errMessage

    override fun isSucces(): Boolean {
        // Success means exactly code 200; any other code, including a failure carrying errMessage,
        // reports false.
        return code == 200
    }
}
