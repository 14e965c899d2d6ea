package com.evlevio.smarthome.viewer.bean.config

/**
 * 事件额外信息
 */
data class EventExtInfo(var Distance: String = "")
