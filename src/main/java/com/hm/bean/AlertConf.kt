/*
 * getEventList lazily fills Events in place from the SDK's algorithm events for the device,
 * keeping only ids 100000 and 100001, and returns that same list.
 */
package com.hm.bean

import android.text.TextUtils
import com.hm.HmSdk

data class AlertConf(
    var Events: MutableList<AlbumEventInfo> = mutableListOf(),
    var OpenFlag: String = "1"
) {
    //如果是空的，则去sdk取一份过来
    fun getEventList(deviceId: String): List<AlbumEventInfo>{
        // A non-empty list skips the SDK; if nothing matches, Events stays empty and every later
        // call queries again.
        if (Events.size!=0){
            return Events
        }
        if (!TextUtils.isEmpty(deviceId)){
            val albumEvents = HmSdk.getSdkInstance().newPolicyInstance().getAlgorithmEvents(deviceId)
            if (albumEvents!=null){
                albumEvents.eventIdList?.forEach {
                    if (it.eventId==100000 || it.eventId==100001){
                        Events.add(AlbumEventInfo(it.eventId.toString()))
                    }
                }
            }
        }
        return Events
    }
}
