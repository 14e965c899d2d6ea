/*
 * Holds the default filter and the click rule for the event type filter menu. The rule changes the
 * beans' isSelect flags in place. ALL and specific types never stay selected together, and one
 * selection is always kept.
 */
package com.hm.message.processor

import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.hm.ext.playback.helper.EventTypeMenuBean

// 44444444: all event types
val defaultEventTypeList: ArrayList<Int> = arrayListOf(EventTypeID.ALL)

/**
 * Index 0 must be the ALL bean, and position must be valid, or the [] reads throw. Example: with
 * ALL selected, tapping MOTION selects MOTION and clears ALL, while tapping MOTION again does
 * nothing because it is the only selection.
 */
fun onEventTypeItemClick(position: Int, eventTypeList: List<EventTypeMenuBean>) {
    val filterList = ArrayList<Int>()
    for (event in eventTypeList) {
        if (event.isSelect) {
            filterList.add(event.eventTypeCode)
        }
    }
    val allType = eventTypeList[0]   //全部
    val clickedType = eventTypeList[position]
    if (clickedType.eventTypeCode == EventTypeID.ALL) {
        filterList.clear()
        filterList.add(EventTypeID.ALL)
        for (eventTypeMenuBean in eventTypeList) {
            if (eventTypeMenuBean.eventTypeCode != EventTypeID.ALL && eventTypeMenuBean.isSelect) {
                eventTypeMenuBean.isSelect = false
            } else if (eventTypeMenuBean.eventTypeCode == EventTypeID.ALL && !eventTypeMenuBean.isSelect) {
                eventTypeMenuBean.isSelect = true
            }
        }
    } else {
        if (clickedType.isSelect) {
            // filterList counts selected beans, so the last remaining selection cannot be cleared.
            if (filterList.size > 1) {
                clickedType.isSelect = false
                // Integer.valueOf makes this remove(Object), so the code value is removed rather
                // than the element at that index.
                filterList.remove(Integer.valueOf(clickedType.eventTypeCode))
            }
        } else {
            clickedType.isSelect = true
            filterList.add(clickedType.eventTypeCode)
            if (allType.isSelect) {
                allType.isSelect = false
                filterList.remove(Integer.valueOf(EventTypeID.ALL))
            }
        }
    }
    val filter = filterList.distinct()
}
