/*
 * Declares an empty singleton object with no members or state.
 */
package com.hm.utils

object EnumUtils {
}
