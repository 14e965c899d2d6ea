/*
 * Restricts annotated Int values to the six playback error constants; source retention means only
 * lint checks them, not the runtime.
 */
package com.evlevio.smarthome.viewer.ui.playback.data

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention

@IntDef(
    NO_ERROR,
    EVENT_AND_RECORD_EMPTY,
    NO_SD_CARD,
    DEVICE_OFFLINE,
    NOT_OPEN_CLOUD,
    NO_SUPPORT_CLOUD,
)
@Retention(AnnotationRetention.SOURCE)
annotation class PBDataErrorCode
