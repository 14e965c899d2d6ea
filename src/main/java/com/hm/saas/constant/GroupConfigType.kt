/*
 * Maps integer group configuration codes to enum constants, where codes 1 to 16 are single powers
 * of two and ALL is 255.
 */
package com.hm.saas.constant

enum class GroupConfigType(val type: Int) {

    UNKNOWN(0),
    DEVICE(1),
    USER(2),
    SONG_GROUP(4),
    ROLE(8),
    INFO(16),
    ALL(255);

    companion object {
        /**
         * Only exact codes match, so a combined value such as 3 (1 plus 2) returns UNKNOWN rather
         * than two types.
         */
        fun valueOfInt(value: Int): GroupConfigType {
            return when (value) {
                0 -> UNKNOWN
                1 -> DEVICE
                2 -> USER
                4 -> SONG_GROUP
                8 -> ROLE
                16 -> INFO
                255 -> ALL
                else -> UNKNOWN
            }
        }
    }
}
