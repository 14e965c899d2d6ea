/*
 * Holds one nullable loadData value whose type the subclass chooses.
 */
package com.hm.base

abstract class BaseLoad<T> {
    abstract val loadData: T?
}
