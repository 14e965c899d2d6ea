package com.hm.base.constant

/**
 * <p>临时</p>
 *
 */
object Temp {
    /**
     * Starts false. It is a plain mutable global, with no synchronization and no persistence.
     */
    var isAuditAccount = false //是否审核账号
}
