/*
 * Results for the message screen: an empty state, optionally with a cloud purchase prompt, or a
 * list of items.
 */
package com.hm.message.processor

import com.hm.message.bean.MessageItemBean

sealed class MessageEvent{
    class ShowEmptyMessage(val needShowBuyCloud:Boolean = false): MessageEvent()

    class ShowMessageData(val eventList:List<MessageItemBean>):MessageEvent()
}
