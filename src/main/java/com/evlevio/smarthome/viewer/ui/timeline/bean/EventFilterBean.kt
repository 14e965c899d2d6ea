/*
 * Holds one timeline event-type filter entry (its id, name, check state and resource ids for
 * colours and images) and moves it through a Parcel with a hand-written Parceler. Two entries are
 * equal whenever their eventId matches, whatever their other fields hold.
 */
package com.evlevio.smarthome.viewer.ui.timeline.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parceler
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class EventFilterBean : Parcelable {
    var isChecked: Boolean = false
    var eventId: Int = 0
    var eventName: String = ""
    var colorRes: Int = 0 //哪种事件颜色
    var selectTextColorRes: Int = 0//选中时的文字颜色
    var selectCloseImgRes: Int = 0//选中时关闭图片
    var timeLineColorRes: Int = 0//事件进度的高亮颜色
    var selectEventBGRes: Int = 0//切换事件筛选的背景图片

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Identity is eventId alone, so a checked and an unchecked entry with the same id are equal;
     * hashCode returns that same id to keep the equals/hashCode contract.
     */
    override fun equals(other: Any?): Boolean {
        if(this === other) return true;
        if(other !is EventFilterBean) return false;
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return eventId ?: 0
    }

    companion object : Parceler<EventFilterBean> {
        /**
         * A Parcel is read back by position, so this write order must match create exactly; a new
         * field goes in the same place in both.
         */
        override fun EventFilterBean.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isChecked) 1 else 0)
            parcel.writeInt(eventId)
            parcel.writeString(eventName)
            parcel.writeInt(colorRes)
            parcel.writeInt(selectTextColorRes)
            parcel.writeInt(selectCloseImgRes)
            parcel.writeInt(timeLineColorRes)
            parcel.writeInt(selectEventBGRes)
        }

        override fun create(parcel: Parcel): EventFilterBean = EventFilterBean().apply {
            // Any nonzero int reads back as checked.
            isChecked = parcel.readInt() != 0
            eventId = parcel.readInt()
            // A null string falls back so eventName stays non-null.
            eventName = parcel.readString() ?: ""
            colorRes = parcel.readInt()
            selectTextColorRes = parcel.readInt()
            selectCloseImgRes = parcel.readInt()
            timeLineColorRes = parcel.readInt()
            selectEventBGRes = parcel.readInt()
        }
    }
}
