/*
 * Shows a bottom popup with a joystick and four direction images that all feed the view model's
 * shakeListener, plus a close button that dismisses it.
 */
package com.hm.mine.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.hm.mine.model.LiveVideoViewModelV2
import com.hm.mine.model.RockerViewGroupExt
import com.hm.mine.model.initRockerView
import com.hm.toolconfig.rocker.RockerView
import com.hm.video.R
import com.lxj.xpopup.core.BottomPopupView

class VideoPTZDialog(context: Context,
                     private val mViewModel: LiveVideoViewModelV2,
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.video_ptz_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }
        val rockerView = findViewById<RockerView>(R.id.videoRockerView)
        val tL = findViewById<ImageView>(R.id.videoRockerLeft)
        val bL = findViewById<ImageView>(R.id.videoRockerUp)
        val tR = findViewById<ImageView>(R.id.videoRockerDown)
        val bR = findViewById<ImageView>(R.id.videoRockerRight)
        // Wires the joystick and the four images to mViewModel.shakeListener, with the images
        // passed in the id order Left, Up, Down, Right.
        RockerViewGroupExt(rockerView, tL, bL, tR, bR).initRockerView(mViewModel.shakeListener, true)
    }

}
