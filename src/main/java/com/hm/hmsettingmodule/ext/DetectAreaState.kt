/*
 * Holds a single mutable id string in a data class with value equality.
 */
package com.hm.hmsettingmodule.ext

data class DetectAreaState(
    var id: String = "",

    )
