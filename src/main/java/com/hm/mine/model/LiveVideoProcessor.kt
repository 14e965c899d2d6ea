/*
 * Top-level helpers for the live video screen: integer codes for screen modes and click actions,
 * saving a device's screenshot as a JPEG, and picking a per-device screen mode from MMKV values.
 * Mode lookup is gated by supportDoubleScreenMode, which asks the viewer SDK's device config and
 * DeviceAbilityTools about the same device id. The rocker extensions wire a RockerView's shake
 * callbacks so that at most one of four direction views shows during a shake, and they forward
 * each event to an optional listener. A display aspect-ratio check and a Celsius converter
 * complete the set.
 */
package com.hm.mine.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.base.BaseApp
import com.hm.base.utils.FileUtils
import com.hm.mine.utils.hasMultipleCamera
import com.hm.toolconfig.rocker.RockerView
import com.hm.video.player.renderer.MSScreenMode
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Screen-mode codes 0 to 2; handleVideoScreenMode maps the last one to 3.
 */
const val VIDEO_SINGLE_SCREEN_MODE = 0

const val VIDEO_DOUBLE_SCREEN_MODE = 1

const val VIDEO_SINGLE_INNER_SCREEN_MODE = 2

/**
 * Click-action codes, numbered 1 through 10.
 */
const val CLICK_CAPTURE = 1

const val CLICK_PRIVATE = 2

const val CLICK_ONE_KEY_ALARM = 3

const val CLICK_PRESET = 4

const val CLICK_CHECKOUT = 5

const val CLICK_NIGHT_MODE = 6

const val CLICK_CHANGE_SCREEN_MODE = 7

const val CLICK_PTZ = 8

const val CLICK_ZOOM = 9

const val CLICK_GPS = 10

//截图保存
fun saveScreenShotToLocal(deviceId: String, bitmap: Bitmap) {
    // An empty id would give the file name ".jpg", so nothing is written.
    if (deviceId.isEmpty()) {
        return
    }
    // Each device keeps one file, named after its id with a .jpg suffix; an existing file is
    // deleted and recreated so the new image replaces it.
    var path = FileUtils.createFile(BaseApp.getApp(), "Care/app_files/image")
    var file = File(path, "$deviceId.jpg")
    if (file.exists()) {
        file.delete()
        file.createNewFile()
    }
    var fos: FileOutputStream? = null
    try {
        // Nothing is written when checkSDCard returns false.
        if (FileUtils.checkSDCard()) {
            if (!file.exists()) {
                file.createNewFile()
            }
            fos = FileOutputStream(file)
            // Quality 100 is the top of the JPEG quality range.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closing in finally releases the stream even when compress or flush throws.
        try {
            fos?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}

fun celsiusToFahrenheit(celsius: Double): Double {
    // Example: 25.0 gives 25 * 9 / 5 + 32 = 77.0.
    return celsius * 9 / 5 + 32
}

/**
 * Reads the mode stored under the id followed by "eVMode". A missing value reads as -1 and falls
 * back to DOUBLE_SCREEN. Devices failing supportDoubleScreenMode always get SINGLE_SCREEN,
 * whatever is stored.
 */
fun String.defaultMSScreenMode(): MSScreenMode {
    if (isEmpty()) return MSScreenMode.SINGLE_SCREEN
    return if (supportDoubleScreenMode()) {
        val mode = MMKV.defaultMMKV().getInt("${this}eVMode", -1)
        if (mode > -1) {
            MSScreenMode.valueOfInt(mode)
        } else {
            MSScreenMode.DOUBLE_SCREEN
        }
    } else {
        MSScreenMode.SINGLE_SCREEN
    }
}

/**
 * Same lookup as defaultMSScreenMode, but it uses the key suffix "sMode", returns the stored int
 * unchanged, and falls back to single mode instead of double.
 */
fun String.defaultScreenMode(): Int {
    if (isEmpty()) return VIDEO_SINGLE_SCREEN_MODE
    return if (supportDoubleScreenMode()) {
        val mode = MMKV.defaultMMKV().getInt("${this}sMode", -1)
        if (mode > -1) {
            mode
        } else {
            VIDEO_SINGLE_SCREEN_MODE
        }
    } else {
        VIDEO_SINGLE_SCREEN_MODE
    }
}

/**
 * Codes 0 and 1 are returned unchanged, 2 becomes 3, and any other value becomes 0; for example, 2
 * gives 3 and 7 gives 0.
 */
fun Int.handleVideoScreenMode(): Int {
    return when (this) {
        VIDEO_SINGLE_SCREEN_MODE -> {
            VIDEO_SINGLE_SCREEN_MODE
        }

        VIDEO_DOUBLE_SCREEN_MODE -> {
            VIDEO_DOUBLE_SCREEN_MODE
        }

        VIDEO_SINGLE_INNER_SCREEN_MODE -> {
            3
        }

        else -> {
            VIDEO_SINGLE_SCREEN_MODE
        }
    }
}


/**
 * Uses state-change callbacks and the four-direction mode rotated by 45 degrees. When
 * canShakeAction is false, every callback does nothing: no view changes and no forwarding to
 * onShakeListener.
 */
fun RockerViewGroupExt.initRockerView(
    onShakeListener: RockerView.ShakeListener?,
    canShakeAction: Boolean
) {
    rockerView.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE)
    rockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
        object : RockerView.ShakeListener {
            override fun onShakeStart() {
                if (canShake()) {
                    leftView.visibility = View.GONE
                    topView.visibility = View.GONE
                    rightView.visibility = View.GONE
                    bottomView.visibility = View.GONE
                    onShakeListener?.onShakeStart()
                }
            }

            fun canShake(): Boolean {
                return canShakeAction
            }

            // Shows only the view for the given direction. A null or other direction leaves the
            // views as they are but is still forwarded.
            override fun onShakeDirection(direction: RockerView.Direction?) {
                if (canShake()) {
                    when (direction) {
                        RockerView.Direction.DIRECTION_LEFT -> {
                            leftView.visibility = View.VISIBLE
                            rightView.visibility = View.GONE
                            topView.visibility = View.GONE
                            bottomView.visibility = View.GONE
                        }

                        RockerView.Direction.DIRECTION_RIGHT -> {
                            rightView.visibility = View.VISIBLE
                            leftView.visibility = View.GONE
                            topView.visibility = View.GONE
                            bottomView.visibility = View.GONE
                        }

                        RockerView.Direction.DIRECTION_UP -> {
                            topView.visibility = View.VISIBLE
                            leftView.visibility = View.GONE
                            rightView.visibility = View.GONE
                            bottomView.visibility = View.GONE
                        }

                        RockerView.Direction.DIRECTION_DOWN -> {
                            bottomView.visibility = View.VISIBLE
                            leftView.visibility = View.GONE
                            rightView.visibility = View.GONE
                            topView.visibility = View.GONE
                        }

                        else -> {}
                    }
                    onShakeListener?.onShakeDirection(direction)
                }


            }

            // Clears every direction view when the shake ends, before notifying the listener.
            override fun onShakeFinish() {
                if (canShake()) {
                    leftView.visibility = View.GONE
                    topView.visibility = View.GONE
                    rightView.visibility = View.GONE
                    bottomView.visibility = View.GONE
                    onShakeListener?.onShakeFinish()
                }
            }

        })
}


/**
 * Shows the rocker with all direction views hidden and returns the receiver for chaining.
 */
fun RockerViewGroupExt.visible(): RockerViewGroupExt {
    rockerView.visibility = View.VISIBLE
    leftView.visibility = View.GONE
    topView.visibility = View.GONE
    rightView.visibility = View.GONE
    bottomView.visibility = View.GONE
    return this
}

/**
 * The rocker becomes INVISIBLE rather than GONE, so it keeps its layout space.
 */
fun RockerViewGroupExt.gone(): RockerViewGroupExt {
    rockerView.visibility = View.INVISIBLE
    leftView.visibility = View.GONE
    topView.visibility = View.GONE
    rightView.visibility = View.GONE
    bottomView.visibility = View.GONE
    return this
}

/**
 * Divides the long side of the real display size by the short side, so orientation does not
 * matter. For example, 1080x2340 gives about 2.17, which returns true, and 1080x1920 gives about
 * 1.78, which returns false.
 */
fun Context.isAllScreenDevice(): Boolean {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val defaultDisplay = windowManager.defaultDisplay
    val point = Point()
    defaultDisplay.getRealSize(point)
    var height = 0f
    var width = 0f
    val x: Int = point.x
    if (x < point.y) {
        height = point.y.toFloat()
        width = x.toFloat()
    } else {
        height = x.toFloat()
        width = point.y.toFloat()
    }
    val rate = height / width
    return rate >= 1.97f
}

/**
 * True if any one holds: multiple cameras, human-region ability equal to 1, more than one lens (a
 * null list counts as 0), or a merged horizontal multi-stream. For example, a single-lens camera
 * with humanRegionAbility 1 still returns true.
 */
fun String.supportDoubleScreenMode(): Boolean {
    if (this.isEmpty()) return false

    val hasTrackPoint = this.hasMultipleCamera()

    val cameraInfo = HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(this)
    val size = cameraInfo.lensList?.size ?: 0
    val hasHumanFace = cameraInfo.humanRegionAbility == 1
    val twoStream = DeviceAbilityTools.isMergeHorMultiStream(this)
    return hasHumanFace || hasTrackPoint || size > 1 || twoStream
}
