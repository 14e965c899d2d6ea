package com.hm.message.processor

import com.hm.ext.playback.helper.EventTypeMenuBean
import org.junit.Assert.assertEquals
import org.junit.Test

/** The event-type filter of the message list (G1): "all" and the single types exclude each other. */
class MessageProcessorTest {

    private fun selected(list: List<EventTypeMenuBean>) = list.filter { it.isSelect }.map { it.eventTypeCode }

    @Test
    fun typesAndAllExcludeEachOtherAndOneStaysSelected() {
        val codes = listOf(ALL, 100000, 100001)
        val list = codes.mapIndexed { i, code -> EventTypeMenuBean(code, "", i == 0) }
        assertEquals(listOf(ALL), selected(list))

        onEventTypeItemClick(1, list)          // a type clears "all"
        assertEquals(listOf(codes[1]), selected(list))
        onEventTypeItemClick(2, list)          // a second type adds to it
        assertEquals(listOf(codes[1], codes[2]), selected(list))
        onEventTypeItemClick(1, list)          // a type can be taken away ...
        assertEquals(listOf(codes[2]), selected(list))
        onEventTypeItemClick(2, list)          // ... but not the last one
        assertEquals(listOf(codes[2]), selected(list))
        onEventTypeItemClick(0, list)          // "all" clears the types
        assertEquals(listOf(ALL), selected(list))
    }

    private companion object {
        const val ALL = 44444444
    }
}
