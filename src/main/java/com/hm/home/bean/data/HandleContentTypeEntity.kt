/*
 * Supplies the fixed content-type filter options, all, picture and video, as localized titles. The
 * same three entries come back on every call, whatever jsonData or dataInfo hold.
 */
package com.hm.home.bean.data

import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R

class HandleContentTypeEntity(override val dataInfo: ContentTypeEntity?): BaseData<ContentTypeEntity>() {

    fun getContentTypeList(jsonData: String): List<ContentTypeEntity>{
        return listOf(
            ContentTypeEntity(BaseApp.app.getString(R.string.content_type_all)),
            ContentTypeEntity(BaseApp.app.getString(R.string.content_type_picture)),
            ContentTypeEntity(BaseApp.app.getString(R.string.content_type_video))
        )
    }
}
