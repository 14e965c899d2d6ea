/*
 * Lists web page kinds, each tied to a fixed integer code, and converts between the two: intValue
 * reads a constant's code and valueOfInt maps a code back to a constant.
 */
package com.evlevio.smarthome.viewer.constant

/**
 * The code is private, so intValue is the only way to read it from outside the enum.
 */
enum class WEBUrlTypeEnum(private val value: Int) {

    /**
     * UNKNOWN is the only constant outside the run 1..34; every other constant is numbered in
     * declaration order, so its code equals its ordinal.
     */
    UNKNOWN(-1),
    ZJ_URL_FAQ(1),
    ZJ_URL_PRIVACYSTATEMENT(2),
    ZJ_URL_USRAGREEMENT(3),
    ZJ_URL_CONTACTUS(4),
    ZJ_URL_NETWORKCOURSE(5),
    ZJ_URL_FOLLOWWECHR(6),
    ZJ_URL_ORDERLIST(7),
    ZJ_URL_ONLINESHOP(8),
    ZJ_URL_ALGORITHMSTORE(9),
    ZJ_URL_ALGORITHMSETTINGPAGE(10),
    ZJ_URL_AIIOTSHOP(11),
    ZJ_URL_CLOUDRECORD(12),
    ZJ_URL_FACEPACKAGE(13),
    ZJ_URL_CT_FACEPACKAGE(14),
    ZJ_URL_SMSPACKAGE(15),
    ZJ_URL_CT_QUERY4GFLOW(16),
    ZJ_URL_INIT4GPACKGE(17),
    ZJ_URL_4GFLOWHISTORY(18),
    ZJ_URL_EVENTSTATS(19),
    ZJ_URL_BIRDDETAIL(20),
    ZJ_URL_BIRDPACKAGE(21),
    ZJ_URL_NO4GDEVSETTINGPAGE(22),
    ZJ_URL_VOICE_ASSISTANT(23),

    //去广告服务
    ZJ_URL_REMOVE_AD_PACKAGES(24),

    //流量充值
    ZJ_URL_DATA_RECHARGE(25),
    /**
     * 关于页面地址
     */
    ZJ_URL_ABOUT_PAGE(26),

    /**
     * 天翼管家页面地址
     */
    ZJ_URL_CT_MANAGER(27),

    //无忧取消自动续费页面
    ZJ_URL_CT_CANCEL_AUTO_CT(28),
    //facebook授权登录页面
    ZJ_URL_FACEBOOK_LOGIN(29),
    //推特授权登录页面
    ZJ_URL_TWITTER_LOGIN(30),

    //开发者购买相册页面
    ZJ_URL_DEV_PHOTO_BUY(31),
    //汽车检测
    ZJ_URL_CAR_DETECTION(32),
    //加载声音算法检测页面
    ZJ_URL_SOUND_DETECTION(33),
    //加载宠物识别页面
    ZJ_URL_PET_DETECTION(34);


    /**
     * Returns the declared code, for example 12 for ZJ_URL_CLOUDRECORD; passing it back to
     * valueOfInt returns the same constant for every constant, UNKNOWN included through the else
     * branch.
     */
    fun intValue(): Int {
        return value
    }

    /**
     * This is a member, not a companion function, so it is called on any constant; for example,
     * UNKNOWN.valueOfInt(12) gives ZJ_URL_CLOUDRECORD. Only codes 1..34 are matched. Any other
     * value, -1 included, yields UNKNOWN, so the result is never null.
     */
    fun valueOfInt(value: Int): WEBUrlTypeEnum? = when (value) {
        1 -> ZJ_URL_FAQ
        2 -> ZJ_URL_PRIVACYSTATEMENT
        3 -> ZJ_URL_USRAGREEMENT
        4 -> ZJ_URL_CONTACTUS
        5 -> ZJ_URL_NETWORKCOURSE
        6 -> ZJ_URL_FOLLOWWECHR
        7 -> ZJ_URL_ORDERLIST
        8 -> ZJ_URL_ONLINESHOP
        9 -> ZJ_URL_ALGORITHMSTORE
        10 -> ZJ_URL_ALGORITHMSETTINGPAGE
        11 -> ZJ_URL_AIIOTSHOP
        12 -> ZJ_URL_CLOUDRECORD
        13 -> ZJ_URL_FACEPACKAGE
        14 -> ZJ_URL_CT_FACEPACKAGE
        15 -> ZJ_URL_SMSPACKAGE
        16 -> ZJ_URL_CT_QUERY4GFLOW
        17 -> ZJ_URL_INIT4GPACKGE
        18 -> ZJ_URL_4GFLOWHISTORY
        19 -> ZJ_URL_EVENTSTATS
        20 -> ZJ_URL_BIRDDETAIL
        21 -> ZJ_URL_BIRDPACKAGE
        22 -> ZJ_URL_NO4GDEVSETTINGPAGE
        23 -> ZJ_URL_VOICE_ASSISTANT
        24 -> ZJ_URL_REMOVE_AD_PACKAGES
        25 -> ZJ_URL_DATA_RECHARGE
        26 -> ZJ_URL_ABOUT_PAGE
        27 -> ZJ_URL_CT_MANAGER
        28 -> ZJ_URL_CT_CANCEL_AUTO_CT
        29 -> ZJ_URL_FACEBOOK_LOGIN
        30 -> ZJ_URL_TWITTER_LOGIN
        31 -> ZJ_URL_DEV_PHOTO_BUY
        32 -> ZJ_URL_CAR_DETECTION
        33 -> ZJ_URL_SOUND_DETECTION
        // A new constant needs its own branch here, or its code falls through to UNKNOWN.
        34 -> ZJ_URL_PET_DETECTION
        else -> UNKNOWN
    }
}
