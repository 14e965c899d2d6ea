/*
 * Kotlin extensions for null branching and one-decimal half-up rounding of floats.
 */
package com.hm.utils

import java.math.BigDecimal
import java.math.RoundingMode

inline fun <T: Any> T?.notNull(notNullAction: (T) -> Unit, nullAction: () -> Unit = {}) {
    if (this != null) {
        notNullAction(this)
    } else {
        nullAction()
    }

}

/**
 * Rounds the float's printed form, so 2.25f becomes 2.3; NaN or infinity make BigDecimal throw.
 */
fun Float.roundTo1Decimal(): Float{
    return  BigDecimal(this.toString()).setScale(1, RoundingMode.HALF_UP)
        .toFloat()
}
fun Float.roundTo1DecimalStr(): String{
    return BigDecimal(this.toString()).setScale(1, RoundingMode.HALF_UP).toString()
}
