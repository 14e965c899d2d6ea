/*
 * Records whether log collection is supported; only the value 1 counts.
 */
package com.hm.pass.bean

data class LogInfo(
    //1:支持 0:不支持
    var logCollectAbility: Int = 0
) {
    fun isSupportLogCollect(): Boolean {
        return logCollectAbility == 1
    }
}
