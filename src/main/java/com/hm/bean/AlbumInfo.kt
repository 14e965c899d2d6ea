/*
 * Maps a string album type code to a display index and to a charge package type. OpenFlag travels
 * along as a string.
 */
package com.hm.bean

import com.evlevio.smarthome.viewer.constant.ChargePackageTypeEnum

/**
 * Explain: 智尊守护相册类型
 */
data class AlbumInfo(
    /**
     * 权益包类型
     * 1 普通相册
     * 2 表示独居老人
     * 3 表示儿童守护
     * 4 表示宠物相册
     */
    var AlbumType: String = "0",
    /**
     * 开关：0 关闭 1 打开
     */
    var OpenFlag: String = "0",
) {

    /**
     * Codes 2 and 3 swap: 1→1, 3→2, 2→3, 4→4, giving the order normal, children, elderly, pets.
     * Any other code, including the default "0", returns -1.
     */
    fun getIndex(): Int {
        when (AlbumType) {
            "1" -> {
                return 1;
            }

            "2" -> {
                return 3;
            }

            "3" -> {
                return 2;
            }

            "4" -> {
                return 4;
            }
        }

        return -1;
    }

    /**
     * Maps codes one to one, and anything outside 1 to 4 gives UNKNOWN.
     */
    fun getPackageType(): ChargePackageTypeEnum {
        when (AlbumType) {
            "1" -> {
                return ChargePackageTypeEnum.ALBUM_NORMAL;
            }

            "2" -> {
                return ChargePackageTypeEnum.ALBUM_OLD_MAN;
            }

            "3" -> {
                return ChargePackageTypeEnum.ALBUM_KIDS;
            }

            "4" -> {
                return ChargePackageTypeEnum.ALBUM_PETS;
            }
        }

        return ChargePackageTypeEnum.UNKNOWN;
    }

    /**
     * Appends the derived index from getIndex alongside the raw fields.
     */
    override fun toString(): String {
        return "AlbumInfo:AlbumType=${AlbumType},OpenFlag:${OpenFlag},index:${getIndex()}"
    }
}
