/*
 * EventBean holds one device event and is passed between Android components as a Parcelable. It
 * turns the createTime string into milliseconds. Its answered, refused and deleted states are not
 * fields of their own but live inside the customMsg JSON string. Every getter and setter for them
 * parses customMsg into an EventCustomMsg, and each setter serializes the changed object back.
 * Equality and hashing rest on seven identity fields only. The nested FaceInfo holds a face box
 * with label data and is matched by three ids.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.internal.bean.EventCustomMsg
import com.evlevio.smarthome.viewer.util.DateUtils
import com.evlevio.smarthome.viewer.util.JsonSerializer

import java.util.Objects

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
open class EventBean(
        var eventType: Int = 0,
        var eventId: Int = 0,
        var IoTType: Int = 0,
        var IoTId: Long = 0L,
        var createTime: String = "",
        var endTime: String = "",
        var cloudEid: String = "",
        var localEid: String = "",
        var deviceId: String = "",
        var picFileID: String = "",
        var customType: Int = 0,
        var pushFlag: Int = 0,
        //录像时长
        var duration: Int = 0,
        var showFlag: Int = 0,

        var faceInfoList: MutableList<FaceInfo> = ArrayList(),
        var customMsg: String = "",

        var deviceName: String = "",
        var otherInfo: String? = "",
        var audioAlarmEvent: AudioAlarmEventBean = AudioAlarmEventBean()
) : Parcelable, Cloneable {

    // Last values read from or written to customMsg
    private var isAnswered: Boolean = false

    /**
     * Like isAnswered, this only keeps the last value seen; the getters re-read customMsg on every
     * call and never return the cached value.
     */
    private var isDeleted: Boolean = false

    /**
     * Recomputed on each read. An empty createTime gives 0 without calling DateUtils.
     */
    val createTimeStamp: Long
        get() {
            return if (createTime.isEmpty()) {
                0L
            } else {
                DateUtils.dateToMillis(createTime)
            }
        }

    /**
     * This getter writes back: a zero duration becomes 30 in the field itself, so after the first
     * call toString and any later parcel also carry 30.
     */
    fun duration(): Int {
        // An unset duration falls back to 30
        if (duration == 0) {
            duration = 30
        }
        return duration
    }

    /**
     * Storing 0 here still reads back as 30 through duration().
     */
    fun duration(duration: Int) {
        this.duration = duration
    }

    fun isAnswered(): Boolean {
        // customMsg is parsed anew on each call. When deserialization yields null, the event
        // counts as not answered and the cached flag is reset to false.
        val customMsgBean: EventCustomMsg? = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java)
        val ans = customMsgBean?.ans ?: false
        isAnswered = ans
        return ans
    }

    fun isRefuseAnswer(): Boolean {
        val customMsgBean: EventCustomMsg? = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java)
        return customMsgBean?.isRefuseAns() ?: false
    }

    fun isDeleted(): Boolean {
        // Unlike isAnswered, a null parse returns false without touching the cached flag.
        val msg = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java) ?: return false
        isDeleted = msg.del
        return isDeleted
    }

    /**
     * Never returns null; a failed parse gives a fresh default object. Changes to the returned
     * object stay out of customMsg unless a setter or the caller serializes them back.
     */
    fun getCustomMsgBean(): EventCustomMsg {
        return JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
    }

    /**
     * Read-modify-write: start from the parsed message, or from an empty one, so values parsed
     * from customMsg other than del are written back unchanged.
     */
    fun isDeleted(deleted: Boolean) {
        isDeleted = deleted
        val msg = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
        msg.del = deleted
        customMsg = JsonSerializer.serialize(msg)
    }

    fun isAnswered(answered: Boolean) {
        isAnswered = answered
        val msg = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
        msg.ans = answered
        customMsg = JsonSerializer.serialize(msg)
    }

    /**
     * Same round trip as the setters above; there is no matching cached field for the refused
     * state.
     */
    fun setRefusedAnswer() {
        val msg = JsonSerializer.deSerialize(customMsg, EventCustomMsg::class.java) ?: EventCustomMsg()
        msg.setRefuseAns()
        customMsg = JsonSerializer.serialize(msg)
    }

    /**
     * Only seven identity fields are compared, so two beans that differ in cloudEid, customMsg,
     * faces or answered state are still equal. hashCode uses the same seven fields, which keeps
     * the two consistent.
     */
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventBean) {
            return false
        }
        if (eventType != other.eventType) {
            return false
        }
        if (eventId != other.eventId) {
            return false
        }
        if (IoTType != other.IoTType) {
            return false
        }
        if (IoTId != other.IoTId) {
            return false
        }
        if (createTime != other.createTime) {
            return false
        }
        if (endTime != other.endTime) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        return true
    }

    override fun toString(): String {
        // Leaves out customMsg, deviceName, otherInfo and audioAlarmEvent.
        return "EventBean{" +
                "did=" + deviceId +
                "eventType=" + eventType +
                "eventId=" + eventId +
                ", IoTType=" + IoTType +
                ", IoTId=" + IoTId +
                ", createTime='" + createTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", cloudEid='" + cloudEid + '\'' +
                ", pushFlag='" + pushFlag + '\'' +
                ", localEid='" + localEid + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", customType=" + customType +
                ", duration=" + duration +
                ", picFileID=" + picFileID +
                ", showFlag=" + showFlag +
                ", faceInfoList[" + faceInfoList.toString() +
                "]}"
    }

    /**
     * Declared in the body, not the primary constructor, so Parcelize does not write it. After a
     * parcel round trip it is back to false; the same holds for isSelect.
     */
    var isHasVideo: Boolean = false

    var isSelect: Boolean = false

    /**
     * Uses the multiply-by-31 scheme over the fields equals compares; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = eventType
        result = 31 * result + eventId
        result = 31 * result + IoTType
        result = 31 * result + IoTId.hashCode()
        result = 31 * result + createTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + deviceId.hashCode()
        return result
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        // Object.clone makes a shallow copy, so the clone shares faceInfoList and audioAlarmEvent
        // with the original.
        return super.clone()
    }

    /**
     * One detected face: its box position and size, label, group and picture index. The
     * hand-written equals and hashCode replace the data class versions and match on faceFileID,
     * faceLabelId and AIGroupId only.
     */
    @Keep
    @Parcelize
    data class FaceInfo(
            var faceFileID: String = "",
            var pointX: Double = 0.0,
            var pointY: Double = 0.0,
            var width: Double = 0.0,
            var height: Double = 0.0,
            var faceLabelId: String = "",
            var labelName: String = "",
            var AIGroupId: String = "",
            var picIndex: Int = 0,
            var correctFlag: Int = 0,
            var identifyList: MutableList<AiIdentifyBean>? = null
    ) : Parcelable, Cloneable {

        override fun toString(): String {
            return "FaceInfo{" +
                    "faceFileID='" + faceFileID + '\'' +
                    ", pointX=" + pointX +
                    ", pointY=" + pointY +
                    ", width=" + width +
                    ", height=" + height +
                    ", faceLabelId='" + faceLabelId + '\'' +
                    ", labelName='" + labelName + '\'' +
                    ", AIGroupId='" + AIGroupId + '\'' +
                    ", picIndex=" + picIndex +
                    ", correctFlag=" + correctFlag +
                    ", identifyList=" + identifyList +
                    '}'
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is FaceInfo) {
                return false
            }
            if (faceFileID != other.faceFileID) {
                return false
            }
            if (faceLabelId != other.faceLabelId) {
                return false
            }
            if (AIGroupId != other.AIGroupId) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Hashes the same three fields that equals compares.
            return Objects.hash(faceFileID, faceLabelId, AIGroupId)
        }

        /**
         * Returning 0 declares that no file descriptors are written to the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            // Shallow copy; identifyList is shared with the original.
            return super.clone()
        }


    }

}
