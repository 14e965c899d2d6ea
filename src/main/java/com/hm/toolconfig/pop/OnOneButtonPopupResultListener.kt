/*
 * Callback for a one-button popup; the text defaults to null.
 */
package com.hm.toolconfig.pop

interface OnOneButtonPopupResultListener {
    fun onConfirm(etText:String?=null)

}
