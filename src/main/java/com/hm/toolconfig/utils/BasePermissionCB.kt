/*
 * An abstract PermissionCB with empty denial and cancel handlers; onDeniedIntercept returns false.
 */
package com.hm.toolconfig.utils

abstract class BasePermissionCB: PermissionCB {
    override fun onDenied(
        permissions: List<String>,
        isAllDenied: Boolean,
        doNotAskAgain: Boolean,
    ) {

    }

    override fun onCancel() {

    }

    override fun onDeniedIntercept(): Boolean {
        return false
    }
}
