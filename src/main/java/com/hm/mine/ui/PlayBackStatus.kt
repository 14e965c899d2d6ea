/*
 * Limits annotated Int values to the playback status constants, checked at source level only.
 */
package com.hm.mine.ui

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(value = [STATUS_GONE, STATUS_NO_BUY_CLOUD, STATUS_NO_SD_CARD,STATUS_DEVICE_OFFLINE,STATUS_DEVICE_AWAKING])
@Retention(AnnotationRetention.SOURCE)
annotation class PlayBackStatus
