/*
 * Holds one permission entry's icon resource, title and integer click type, each with a default.
 */
package com.hm.addequipment.processor

data class PermissionSwitchData(
    val iconRes: Int = 0,
    val title: String = "",
    val clickType: Int = 0
)
