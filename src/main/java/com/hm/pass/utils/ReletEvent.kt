package com.hm.pass.utils

/**
 * Data-class equality compares EventID and OpenFlag together, so duplicate pairs are equal.
 */
data class ReletEvent(
    var EventID: Int = 0,
    var OpenFlag: Int = 0
)
