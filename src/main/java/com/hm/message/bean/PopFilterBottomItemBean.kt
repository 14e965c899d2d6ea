/*
 * Pairs one event filter entry with one camera filter entry in a single row.
 */
package com.hm.message.bean

/**
 * As a plain class, it compares by reference even when both entries are equal.
 */
class PopFilterBottomItemBean(val event: PopFilterBottomEventItemBean, val popCamera: PopFilterBottomCameraItemBean) {
}
