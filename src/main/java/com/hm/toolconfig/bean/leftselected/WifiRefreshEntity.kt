/*
 * Holds a title string and an integer image view type for one row.
 */
package com.hm.toolconfig.bean.leftselected

data class WifiRefreshEntity(val title: String, val imageViewType: Int)
