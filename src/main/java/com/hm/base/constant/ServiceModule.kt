/*
 * Holds alias strings for Google pay, Google login and foreign services.
 */
package com.hm.base.constant

object ServiceModule {
    object ALIAS {
        const val GOOGLE_PAY = "GooglePay"
        const val GOOGLE_LOGIN = "GoogleLogin"
        const val FOREIGN_PAY = "foreign"
    }
}
