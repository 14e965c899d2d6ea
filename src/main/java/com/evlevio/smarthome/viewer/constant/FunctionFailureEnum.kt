package com.evlevio.smarthome.viewer.constant

/**
 * 功能执行失败返回的错误码
 */
public enum class FunctionFailureEnum {
    /**
     * 巡航中
     */
    IN_CRUISE,

    /**
     * 不支持3D放大，请先退出3D
     */
    THREE_D_NOT_SUPPORTED_ZOOM,

}
