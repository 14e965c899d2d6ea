package com.hm.hmsettingmodule.bean.detect

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

/**
 * 检测Item的类型
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(value = [BASIC_DETECT,FISH_SPECIES, AI_TRACE, DETECT_SERVICE, SENSITIVITY, SOUND_LIGHT_ALARM,TEMPERATURE_UNIT,GOOD_MOMENT,SENSITIVITY_FIVE,TIME_FEED])
annotation class DetectItemType
