/*
 * Stores one camera name and whether it is selected in the filter.
 */
package com.hm.message.bean

/**
 * As a data class, equals and hashCode include selected, so toggling it changes the hash.
 */
data class PopFilterBottomCameraItemBean(var cameraName: String, var selected: Boolean) {
}
