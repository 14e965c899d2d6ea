/*
 * Maps each stream quality to an integer index that does not follow declaration order.
 */
package com.hm.mine.utils

/**
 * Read index, not ordinal: FHD has ordinal 1 but index 0.
 */
enum class VideoStreamIndex(val index: Int) {
    HD(1),
    FHD(0),
    SD(2)
}
