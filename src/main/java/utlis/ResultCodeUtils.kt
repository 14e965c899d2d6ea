package utlis

object ResultCodeUtils {

    //接口成功
    const val SUCCESS_CODE = 200


    //接口错误
    const val ERROR_CODE = 404

    //设备运行状态 ：运行中
    const val DEVICE_STATE_RUNNING = 1

    //设备运行状态 ：停止状态
    const val DEVICE_STATE_STOPPED = 0


    /**
     * Same value as DEVICE_STATE_RUNNING. Values are only distinct within their own group.
     */
    const val TIMEZONE = 1

    const val WIFI = 2



}
