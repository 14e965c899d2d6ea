/*
 * Wraps a typed payload with a result code and message; isSuccess compares code with
 * ErrorEnum.SUCCESS, which is also the default code.
 */
package com.hm.bean

import androidx.annotation.Keep
import com.evlevio.smarthome.viewer.constant.ErrorEnum
import kotlin.jvm.JvmOverloads

@Keep
data class HmResponse<T> @JvmOverloads constructor(
    var code: Int = ErrorEnum.SUCCESS.intValue(),
    var data: T,
    var message: String = ""
) {
    fun isSuccess(): Boolean = code == ErrorEnum.SUCCESS.intValue()

    override fun toString(): String {
        return "BaseResponse(code=$code, msg=$message, data=$data, isSuccess=${isSuccess()})"
    }
}
