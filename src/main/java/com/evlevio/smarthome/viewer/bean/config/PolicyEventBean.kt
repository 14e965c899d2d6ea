/*
 * Holds one policy event: a weekly schedule, an on/off switch and lists of fences, scenes,
 * triggers and outputs, parcelable for passing between Android components. Equality and hashing
 * use eventId alone, so events with the same id but different schedules count as equal in sets and
 * maps. openFlag is kept as an Int and exposed as a Boolean through setOpenFlag and isOpenFlag.
 */
package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable

import androidx.annotation.Keep

import com.evlevio.smarthome.viewer.bean.output.OutputBean
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum

import java.util.Objects

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class PolicyEventBean(
    /**  策略事件id  */
    var eventId: Int = 0,

    var weekFlag: Int = 127,

    var startTime: Int = 0,

    var endTime: Int = 86399,

    var spanFlag: Boolean = false,

    var openFlag: Int = 0, // 0-关闭 1-打开

    var fenceList: MutableList<FenceInfoBean> = arrayListOf(),

    var sceneList: MutableList<SceneIDBean> = arrayListOf(),

    var triggerList: MutableList<TriggerInfoBean> = mutableListOf(),

    var outputList: MutableList<OutputBean> = mutableListOf()
) : Parcelable, Cloneable {

    companion object

    fun setOpenFlag(openFlag: Boolean) {
        this.openFlag = if (openFlag) { 1 } else { 0 }
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        // Shallow copy: the clone shares the same list objects, so changing one event's outputList
        // also changes the other's.
        return super.clone()
    }

    fun getEventOutputBean(iotType: AIIoTTypeEnum): OutputBean? {
        for (outputBean in outputList) {
            // Returns the first output with a matching IoT type, or null if none match or the list
            // is empty.
            if (iotType.intValue() == outputBean.ioTType) {
                return outputBean
            }
        }
        return null
    }

    fun isOpenFlag(): Boolean {
        // Only 1 counts as open; any other stored value reads as false.
        return openFlag == 1
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is PolicyEventBean) {
            return false
        }
        return eventId == other.eventId
    }

    override fun hashCode(): Int {
        return Objects.hash(eventId)
    }

    override fun toString(): String {
        return "PolicyEventBean{" +
                "eventId=" + eventId +
                ", weekFlag=" + weekFlag +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", spanFlag=" + spanFlag +
                ", openFlag=" + openFlag +
                ", outputList=" + outputList +
                '}'
    }

}
