package com.hm.hmsettingmodule.bean.setting.data

/**
 * typeId runs 1 to 11 without gaps, one per constant.
 */
enum class CardItemDetectType(val typeId: Int) {
    // 移动侦测
    motion(1),

    // 人形侦测
    human(2),

    // 摔倒异常
    falldown(3),

    // 长时间停留
    stay(4),

    // 啼哭音
    cry(5),

    fish(6),

    car(7),

    // 宠物移动
    pet(8),

    // 时刻回忆
    moment(9),

    // 非机动车特征
    nonMotor(10),

    // 其他移动
    otherMotion(11)
}
