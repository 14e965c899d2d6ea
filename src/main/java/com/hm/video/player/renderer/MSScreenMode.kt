/*
 * Lists the multi-screen layout modes, each tagged with an integer type code. valueOfInt turns a
 * stored or received code back into its mode.
 */
package com.hm.video.player.renderer

/**
 *Description: 多屏模式类型
 */
enum class MSScreenMode(val type: Int) {
    SINGLE_SCREEN(0x0),
    DOUBLE_SCREEN(0x01),
    VERTICAL_SORT(0x02),
    TRIANGULAR(0x03),

    /**
     * Entries are not declared in code order (0x06 comes before 0x04), so ordinal differs from
     * type for the later modes; use type or valueOfInt, not ordinal.
     */
    SPECIAL_POR_SCREEN(0x06),
    POR_MERGE_HOR_DOUBLE_SCREEN(0x07),
    POR_MERGE_HOR_SINGLE_SCREEN(0x08),
    LAND_TILE_SCREEN(0x04),
    LAND_SINGLE_SCREEN(0x05),
    LAND_MERGE_HOR_SINGLE_SCREEN(0x09);

    companion object {
        fun valueOfInt(type: Int): MSScreenMode {
            when (type) {
                0 -> return SINGLE_SCREEN
                1 -> return DOUBLE_SCREEN
                2 -> return VERTICAL_SORT
                3 -> return TRIANGULAR
                4 -> return LAND_TILE_SCREEN
                5 -> return LAND_SINGLE_SCREEN
                6 -> return SPECIAL_POR_SCREEN
                7 -> return POR_MERGE_HOR_DOUBLE_SCREEN
                8 -> return POR_MERGE_HOR_SINGLE_SCREEN
                9 -> return LAND_MERGE_HOR_SINGLE_SCREEN
            }
            // Any code outside 0..9, such as -1 or 10, falls back to SINGLE_SCREEN instead of
            // throwing.
            return SINGLE_SCREEN
        }
    }
}
