package com.hm.pass.utils

import com.evlevio.smarthome.viewer.constant.ErrorEnum

/**
 * Error codes the record-policy helpers report when a request to the device fails.
 */
object ErrorCode {
    val ERROR_REQUEST_FAILED = ErrorEnum.ERR.intValue()
}
