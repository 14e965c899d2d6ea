/*
 * Callback pair for a two-button popup's confirm and cancel actions.
 */
package com.hm.toolconfig.pop

interface OnPopupResultListener {
    fun onConfirm()
    fun onCancel()
}
