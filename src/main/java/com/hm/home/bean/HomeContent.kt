/*
 * Groups two parallel sets of optional home data: an item set with its UI loader, entity list and
 * capability model, and a device set with the same three parts. Every field defaults to null, so a
 * caller can fill only the set it needs.
 */
package com.hm.home.bean

import com.hm.home.bean.data.ContentDeviceEntity
import com.hm.home.bean.data.ContentItemEntity
import com.hm.home.bean.load.HandleUIContentDevice
import com.hm.home.bean.load.HandleUIContentItem
import com.hm.home.bean.thing.ContentDeviceCapabilityModel
import com.hm.home.bean.thing.ContentItemCapabilityModel

class HomeContent(
    /**
     * UI内容实体
     */
    val uiContentItemLoad: HandleUIContentItem? = null,
    /**
     * 内容实体数据，List<ContentItemEntity>
     */
    val entityContentItemData: List<ContentItemEntity>? = null,
    /**
     * 能力模型：内容实体
     */
    val capabilityContentItemModel: ContentItemCapabilityModel? = null,

    /**
     * UI内容设备
     */
    val uiContentDeviceLoad: HandleUIContentDevice? = null,
    /**
     * 内容设备实体数据，List<ContentDeviceEntity>
     */
    val entityContentDeviceData: List<ContentDeviceEntity>? = null,
    /**
     * 内容设备功能模型
     */
    val capabilityContentDeviceModel: ContentDeviceCapabilityModel? = null,
) {
    /**
     * The two constants, 0 for the device type and 1 for a device item, are distinct, so code that
     * compares against them can branch between the two kinds.
     */
    companion object {
        /**
         * 首页内容设备类型
         */
        const val HOME_CONTENT_DEVICE_TYPE = 0

        /**
         * 首页内容设备-item
         */
        const val HOME_CONTENT_DEVICE_ITEM = 1
    }
}
