package com.hm.toolconfig.pop

/**
 * Three callbacks with no arguments or results, one each for cancelling, setting a name and
 * deleting.
 */
interface ClickListener {
    fun onCancel()
    fun onSetName()
    fun onDelete()
}
