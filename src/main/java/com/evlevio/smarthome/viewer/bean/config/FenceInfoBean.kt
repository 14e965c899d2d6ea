package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One electronic fence; it travels inside parcelled policy event beans.
 */
@Parcelize
class FenceInfoBean() : Parcelable
