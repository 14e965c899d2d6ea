package com.hm.base

/**
 * Device information base class
 *
 */
abstract class BaseData<T> {
    /**
     * May return null when no device information is available.
     */
    abstract val dataInfo: T?
}
