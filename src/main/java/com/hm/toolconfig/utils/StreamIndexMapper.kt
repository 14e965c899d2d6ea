package com.hm.toolconfig.utils

object StreamIndexMapper {
    // interval 和 stream_index 的映射关系
    private val intervalToStreamIndexMap = mapOf(
        1 to 0,
        300 to 1,
        600 to 2,
        1800 to 3
    )

    // 通过反向映射来获取 stream_index 对应的 interval
    private val streamIndexToIntervalMap = intervalToStreamIndexMap.entries.associate {
        // The reverse map is valid because each stream_index appears only once.
        it.value to it.key
    }

    /**
     * 根据 stream_index 获取对应的 interval
     * @param streamIndex 对应的 stream_index
     * @return 对应的 interval，如果不存在则返回 0
     */
    fun getIntervalByStreamIndex(streamIndex: Int): Int {
        // Index 4 has no entry, so it returns 0. For example, 900 maps to 4 and back to 0.
        return streamIndexToIntervalMap[streamIndex] ?: 0
    }

    /**
     * 根据 interval 获取对应的 stream_index
     * @param interval 对应的 interval
     * @return 对应的 stream_index，如果不存在则返回 4
     */
    fun getStreamIndexByInterval(interval: Int): Int {
        // Any value below 60 gives index 0, the same as interval 1, e.g. 30 gives 0.
        if(interval<60){
            return 0
        }
        // An unlisted value of 60 or more falls back to 4, e.g. 900 gives 4.
        return intervalToStreamIndexMap[interval] ?: 4
    }
}
