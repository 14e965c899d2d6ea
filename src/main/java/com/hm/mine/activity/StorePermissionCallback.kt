/*
 * Adapts BasePermissionCB so that when every requested permission is granted, the supplied lambda
 * runs.
 */
package com.hm.mine.activity

import com.hm.toolconfig.utils.BasePermissionCB

class StorePermissionCallback(private val onAllGrantAction: () -> Unit) : BasePermissionCB() {
  override fun onAllGrant() {
    onAllGrantAction()
  }
}
