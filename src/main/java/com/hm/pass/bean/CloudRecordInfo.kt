/*
 * Holds cloud recording settings and a list of event storage entries; the list defaults to an
 * empty list.
 */
package com.hm.pass.bean

data class CloudRecordInfo(
    var uiSupportFlag: Int = 0,
    var uiStorageAbility: Int = 0,
    var uiStreamID: Int = 0,
    var uiDuration: Int = 0,
    var eventStoreInfoList: List<EventStoreInfo> = ArrayList<EventStoreInfo>()
) {
    val isOpenCloud: Boolean
        get() = this.uiSupportFlag == 1
}
