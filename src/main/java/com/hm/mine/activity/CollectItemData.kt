/*
 * One row of the collection list; its id selects how CollectListActivity's adapter fills the row.
 */
package com.hm.mine.activity

data class CollectItemData(
    val id: Int,
    val title: String,
    val intendedUse: String,
    val usageScenario: String
)
