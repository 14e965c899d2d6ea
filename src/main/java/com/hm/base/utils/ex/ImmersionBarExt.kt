/*
 * Integer codes for status bar modes, which the StatusBarType annotation lists as its only allowed
 * values.
 */
package com.hm.base.utils.ex

const val HIDE_STATUS_BAR = 1
const val SHOW_WHITE_STATUS_BAR_BLACK_TEXT = 0
const val DIY_STATUS_BAR = 2
const val TRAN_STATUS_BAR = 3
