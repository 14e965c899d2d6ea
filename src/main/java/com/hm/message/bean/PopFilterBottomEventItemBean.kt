/*
 * Stores one event type and its mutable selected state for filtering.
 */
package com.hm.message.bean

/**
 * Only selectState can change, and equality includes it along with the fixed eventType.
 */
data class PopFilterBottomEventItemBean(val eventType: String, var selectState: Boolean)
