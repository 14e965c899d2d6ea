/*
 * Collects the bitmaps from a capture result into a new list, skipping null entries and keeping
 * the SparseArray's ascending key order. It then dispatches the list to the live-video activity's
 * view model as a VideoCapture action whose lambda returns that list.
 */
package com.hm.mine.activity

import android.graphics.Bitmap
import android.util.SparseArray
import androidx.core.util.valueIterator
import com.hm.mine.model.LiveVideoAction
import com.hm.video.player.renderer.OnCaptureBitmapListCallback

class MoreItemCaptureCallback(val activity: LiveVideoActivityV2) : OnCaptureBitmapListCallback {

    override fun onCaptureBitmaps(bitmaps: SparseArray<Bitmap>) {
        val newList = ArrayList<Bitmap>()

        bitmaps.valueIterator().forEach {
            if (it != null) {
                newList.add(it)
            }
        }
        activity.mViewModel.dispatchAction(
            action = LiveVideoAction.VideoCapture { newList }
        )
    }
}
