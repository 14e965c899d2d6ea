package com.evlevio.smarthome.viewer.constant

/**
 * @className CameraResolutionAbility
 */
enum class CameraResolutionAbility(var type: Int) {
    /**
     * 240P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_240P(0x1000),

    /**
     * 360P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_360P(0x01),

    /**
     * 480P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_480P(0x02),

    /**
     * 720P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_720P(0x04),

    /**
     * 960P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_960P(0x08),

    /**
     * 1080P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_1080P(0x10),

    /**
     * 1200P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_1200P(0x20),

    /**
     * 300W 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_300W(0x40),

    /**
     * 400W 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_400W(0x80),

    /**
     * 500W 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_500W(0x100),

    /**
     * 4K 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_4K(0x200),

    /**
     * 8K 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_8K(0x400),

    /**
     * 1440P 码流分辨率 默认:0  1:360P 2:480P 4:720P 8:960P 16:1080P 32:1200P 64:300W
     */
    RESOLUTION_ABILITY_1440P(0x800),

    /**
     * Each value is one distinct bit from 0x01 to 0x1000, so abilities can be ORed into one mask.
     */
    ;

    /**
     * Maps one single-bit value to its resolution; 0, combined masks such as 3, and other unlisted
     * values all fall back to RESOLUTION_ABILITY_480P, so a whole capability mask cannot be
     * decoded in one call.
     */
    fun valueOfInt(value: Int): CameraResolutionAbility {
        return when (value) {
            1 -> RESOLUTION_ABILITY_360P
            2 -> RESOLUTION_ABILITY_480P
            4 -> RESOLUTION_ABILITY_720P
            8 -> RESOLUTION_ABILITY_960P
            16 -> RESOLUTION_ABILITY_1080P
            32 -> RESOLUTION_ABILITY_1200P
            64 -> RESOLUTION_ABILITY_300W
            128 -> RESOLUTION_ABILITY_400W
            256 -> RESOLUTION_ABILITY_500W
            512 -> RESOLUTION_ABILITY_4K
            1024 -> RESOLUTION_ABILITY_8K
            2048 -> RESOLUTION_ABILITY_1440P
            // 240P sits at 0x1000 = 4096, above 1440P's 0x800, even though it is the smallest
            // resolution.
            4096 -> RESOLUTION_ABILITY_240P
            else -> RESOLUTION_ABILITY_480P
        }
    }
}
