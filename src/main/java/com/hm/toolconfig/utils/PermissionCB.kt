/*
 * Callback contract for a permission request: all granted, some or all denied with a
 * don't-ask-again flag, an intercept hook, or cancellation before requesting.
 */
package com.hm.toolconfig.utils

interface PermissionCB {
    // 全部同意后调用
    fun onAllGrant()
    // 权限被拒绝后调用
    fun onDenied(permissions: List<String>, isAllDenied: Boolean, doNotAskAgain: Boolean)
    // 权限被拒绝后拦截事件
    fun onDeniedIntercept(): Boolean
    // 请求权限前取消
    fun onCancel()
}
