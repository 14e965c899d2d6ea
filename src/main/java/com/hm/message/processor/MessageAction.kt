/*
 * Lists the requests the message screen can send: load a device's video slices for a day and then
 * run a completion callback, change the day or month, initialize or switch device, or confirm a
 * filter. Event type lists default to the shared defaultEventTypeList instance.
 */
package com.hm.message.processor

sealed class MessageAction {
    class LoadVideoSlice(
        val deviceId: String,
        val day: String,
        val onCompleted: Runnable
    ) : MessageAction()

    class ChangeSelectDay(val selectDay: String) : MessageAction()

    class ChangeYearAndMonth(val year: Int, val month: Int, val monthString: String) :
        MessageAction()

    class InitDeviceEvent(val selectDeviceId: String) : MessageAction()

    class SwitchDevice(val deviceId: String?, val filterEventTypeList: ArrayList<Int> = defaultEventTypeList) : MessageAction()

    class FilterConfirm(val deviceId:String,val filterEventTypeList: ArrayList<Int> = defaultEventTypeList):MessageAction()
}
