/*
 * Bundles an optional UI loader, a list of content-type entities and an item capability model into
 * one holder, all null by default, plus a type constant of 0.
 */
package com.hm.home.bean

import com.hm.home.bean.data.ContentTypeEntity
import com.hm.home.bean.load.HandleUIContentDevice
import com.hm.home.bean.thing.ContentItemCapabilityModel

class ContentType(
    /**
     * UI内容设备
     */
    val uiContentTypeLoad: HandleUIContentDevice? = null,
    /**
     * 内容类型实体数据，List<ContentTypeEntity>
     */
    val entityData: List<ContentTypeEntity>? = null,
    /**
     * 内容实体功能模型
     */
    val capabilityContentTypeModel: ContentItemCapabilityModel? = null,
) {
    companion object {
        const val HOME_CONTENT_TYPE = 0
    }
}
