/*
 * Keeps the album settings list and never hands it out empty.
 */
package com.hm.bean

import com.hm.utils.HmLogUtils

/**
 * Explain: 智尊守护相册存储配置对象
 */
data class AlbumPropInfo(
    var AlbumList: MutableList<AlbumInfo> = mutableListOf()
) {


    /**
     * Logs the size and each entry, then fills an empty list with types 1, 3, 2, 4, matching
     * getIndex 1 to 4. The stored list changes, so later calls see these defaults.
     */
    fun getAlbumInfoList(): List<AlbumInfo> {
        HmLogUtils.d("AlbumPropInfo", "AlbumList.size:${AlbumList.size}")

        for (info: AlbumInfo in AlbumList) {
            HmLogUtils.d(
                "AlbumPropInfo",
                "AlbumList==type::${info.AlbumType},openflag:${info.OpenFlag}"
            )
        }

        if (AlbumList.size == 0) {
            AlbumList.add(AlbumInfo("1"))//普通相册
            AlbumList.add(AlbumInfo("3"))//儿童相册
            AlbumList.add(AlbumInfo("2"))//独居老人
            AlbumList.add(AlbumInfo("4"))//宠物相册
        }


        return AlbumList;
    }
}
