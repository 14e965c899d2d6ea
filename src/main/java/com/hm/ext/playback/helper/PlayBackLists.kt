package com.hm.ext.playback.helper

/** The playback speeds offered by the speed dialog and the landscape speed list, slowest first. */
fun defaultPBSpeedList(): MutableList<SpeedIndexData> =
    mutableListOf(1.0, 2.0, 4.0, 8.0, 16.0).map { SpeedIndexData("${it.toInt()}X", it) }.toMutableList()

/**
 * The local image file name of an event, looked up by its time in [imageNameMap] (image time to
 * image name, as the message list returns it); null when no image has that time.
 */
fun getImageNameByTime(createTime: String, imageNameMap: Map<String, String>): String? =
    imageNameMap[createTime]
