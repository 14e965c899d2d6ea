/*
 * Marks an item's position within a group: first, center, last or alone.
 */
package com.hm.toolconfig.bean

enum class OrderType {
    first, center, last, alone
}
