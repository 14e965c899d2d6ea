/*
 * Mutable menu entry with an event type code, name and selection flag.
 */
package com.hm.ext.playback.helper

data class EventTypeMenuBean(
    var eventTypeCode: Int = 0,
    var name: String = "",
    var isSelect: Boolean = false
) {
    /**
     * Equality and hash use eventTypeCode alone, ignoring name and isSelect.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventTypeMenuBean) return false

        if (eventTypeCode != other.eventTypeCode) return false

        return true
    }

    override fun hashCode(): Int {
        return eventTypeCode
    }
}
