/*
 * Holds one month label for a bottom calendar list.
 */
package com.hm.message.bean

/**
 * As a plain class, two instances with the same month are still unequal.
 */
class PopCalendarBottomItemBean(var month: String) {
}
