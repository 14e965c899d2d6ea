/*
 * Maps three sound kinds to the Int codes 1 to 3 in both directions.
 */
package com.evlevio.smarthome.viewer.constant

import androidx.annotation.Keep

/**
 * <b>Description:</b>
 * <p> 声音类型<p>
 */
@Keep
public enum class SoundType constructor(private var value: Int) {
    CUSTOMIZE_PROMPT_TONE(1),
    LOCAL_TONE(2),
    WORD_TO_LANGUAGE(3);

    public fun intValue(): Int {
        return value
    }

    public companion object {
        /**
         * Any code outside 1 to 3, such as 0, returns CUSTOMIZE_PROMPT_TONE, so a bad code cannot
         * be told apart from 1. For each of the three constants, valueOfInt(x.intValue()) returns
         * x.
         */
        public fun valueOfInt(value: Int): SoundType {
            return when (value) {
                1 -> CUSTOMIZE_PROMPT_TONE
                2 -> LOCAL_TONE
                3 -> WORD_TO_LANGUAGE
                else -> CUSTOMIZE_PROMPT_TONE
            }
        }
    }
}
