/*
 * Mutable record of one stream option: title, id, selection and custom payload.
 */
package com.hm.toolconfig.utils

data class StreamIndexData(
    var title: String = "",
    var streamId: Int = 0,
    var isSelected: Boolean = false,
    var isCustomer: Boolean = false,
    var customData: Any? = null
)
