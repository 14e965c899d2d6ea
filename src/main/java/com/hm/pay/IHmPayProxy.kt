/*
 * Declares a single hook for checking Google orders.
 */
package com.hm.pay

interface IHmPayProxy {
    fun checkGoogleOrder()
}
