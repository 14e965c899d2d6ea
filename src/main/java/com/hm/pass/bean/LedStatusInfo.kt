/*
 * Holds LED capability and state flags, read back as booleans.
 */
package com.hm.pass.bean

data class LedStatusInfo (

    //1:支持 0:不支持
    var ledStatusAbility : Int = 0,

    //LED灯状态，该状态为必选项，具体LED灯的状态由 LedStatusAbility 指定。最高位表示补光灯，值为1表示当前补光灯是开启状态，其他位保留 0
    var ledStatus : Int = 0
) {
    //LED灯是否开启
    fun ledOpen(): Boolean {
        // Any positive value means open; zero or negative means closed.
        return ledStatus > 0
    }

    //是否支持LED灯状态
    fun supportLedStatus(): Boolean {
        return ledStatusAbility == 1
    }
}
