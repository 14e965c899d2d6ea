/*
 * Wraps any receiver, including null, in a one-element read-only list.
 */
package com.hm.base.utils.ex

fun <T> T.convertObjectToList(): List<T> {
    return listOf(this)
}
