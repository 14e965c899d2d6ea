/*
 * Reports a picked year, month number and month label to the caller.
 */
package com.hm.message.view

interface OnSelectTimeListener {
    fun onSelectTime(year: Int, month: Int, monthString: String);
}
