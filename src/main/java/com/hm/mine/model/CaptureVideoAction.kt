/*
 * Saves captured frames to the gallery and reports the result via the view model.
 */
package com.hm.mine.model

import android.graphics.Bitmap
import android.net.Uri

import com.hm.base.utils.FileUtils
import com.hm.resourcesmodule.R

internal class CaptureVideoAction(
    private val captureFun: () -> List<Bitmap>?,
    private val viewModel : LiveVideoViewModelV2
) {
    fun capture() {
        val captureList = captureFun()
        if (captureList.isNullOrEmpty()) {
            viewModel.showToast(viewModel.getString(R.string.capture_empty))
        } else {
            // uri ends up holding the last saved frame's result, while the dialog shows the first
            // bitmap; with one frame both refer to the same image.
            var uri: Uri? = null
            for (capture in captureList) {
                uri =
                    FileUtils.saveImageToGallery(capture, "${System.currentTimeMillis()}.jpg")
            }
            viewModel.sendEvent(LiveVideoEvent.ShowSaveSuccessDialog(captureList[0], uri, false))
        }
    }
}
