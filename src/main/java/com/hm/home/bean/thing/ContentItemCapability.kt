/*
 * Data class holding an item's capabilities as a list of strings.
 */
package com.hm.home.bean.thing

data class ContentItemCapability(
    val capabilities: List<String>
)
