/*
 * Runs notNullAction with the receiver when it is non-null, and otherwise runs nullAction, which
 * does nothing by default.
 */
package com.hm.base.utils.ex

inline fun <T> T?.notNull(noinline notNullAction: (T) -> Unit, noinline nullAction: () -> Unit = {}) {
    if (this != null)
        notNullAction(this)
    else
        nullAction()
}
