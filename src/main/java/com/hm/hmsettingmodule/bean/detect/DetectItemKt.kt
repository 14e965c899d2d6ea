package com.hm.hmsettingmodule.bean.detect

/**
 * 基础检测
 */
const val BASIC_DETECT = 0

/**
 * 能力检测
 */
const val DETECT_SERVICE = 1

/**
 * 灵敏度
 */
const val SENSITIVITY = 2

/**
 * 检测时长
 */
const val DETECT_DURATION = 3

/**
 * 声光报警
 */
const val SOUND_LIGHT_ALARM = 5

/**
 * AI触发轨迹跟踪检测
 */
const val AI_TRACE = 6

/**
 * 鱼种类检测
 */
const val FISH_SPECIES = 7

/**
 * 温度单位
 */
const val TEMPERATURE_UNIT = 8

/**
 * 好时光计划检测
 */
const val GOOD_MOMENT = 9

/**
 * 灵敏度 五组数据
 */
const val SENSITIVITY_FIVE = 10

/**
 * TimeFeed
 */
const val TIME_FEED = 11

/**
 * itemType
 */
/**
 * 只有标题和右侧开关
 */
const val SWITCH_ITEM = 0

/**
 * 标题和右侧小箭头
 */
const val ARROW_ITEM = 1

/**
 * 子级服务列表
 */
const val RV_ITEM = 2

/**
 * 进度条Item
 */
const val PROGRESS_BAR_ITEM = 3

/**
 * 五档进度条Item
 */
const val PROGRESS_BAR_FIVE_ITEM = 4

/**
 * 区域检测
 */
const val DETECT_AREA_ITEM = 4
