/*
 * Mutable holder that pairs a typed payload with four string fields, each defaulting to empty.
 */
package com.hm.base.viewmodel

data class HmEventInfo<T>(
    var data: T,
    var id: String = "",
    var key: String = "",
    var value: String = "",
    var token: String = ""
)
