package com.evlevio.smarthome.viewer.bean.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One point of an electronic fence or privacy area; it travels inside parcelled area and event beans.
 */
@Parcelize
class FencePointBean() : Parcelable
