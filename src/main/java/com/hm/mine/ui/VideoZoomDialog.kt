/*
 * Shows a bottom popup with one row per player sub-frame that supports zoom, each with a seek bar
 * that controls that sub-frame's soft zoom. The list is built once in onCreate from the player's
 * current scales. Dragging a bar updates the row's label and calls player.setSoftZoomScale with
 * progress divided by 10, so the range 10..30 gives zoom 1.0 to 3.0.
 */
package com.hm.mine.ui

import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.video.R
import com.hm.video.databinding.VideoZoomInfoItemBinding
import com.hm.video.player.MSPlayerView
import com.lxj.xpopup.core.BottomPopupView

class VideoZoomDialog(context: Context,
                      private val player: MSPlayerView) : BottomPopupView(context) {
    override fun getImplLayoutId() = R.layout.video_zoom_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }

        val list = arrayListOf<SoftZoomInfo>()
        // Sub-frames that do not support zoom are skipped, so a row's position can differ from its
        // index; each SoftZoomInfo keeps the real index. If none qualify, the list is empty.
        for (i in 0 until player.getSubFrameViewSize()){
            if (player.supportZoom(i)){
                val softZoomScale = player.getSoftZoomScale(i)
                list.add(SoftZoomInfo(i, softZoomScale))
            }
        }
        val recyclerView = findViewById<RecyclerView>(R.id.softZoomRV)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = object: BaseQuickAdapter<SoftZoomInfo, BaseViewHolder>(R.layout.video_zoom_info_item, list){
            override fun convert(holder: BaseViewHolder, item: SoftZoomInfo) {
                val binding = VideoZoomInfoItemBinding.bind(holder.itemView)
                binding.apply {
                    titleTv.text = "index->${item.index}"
                    zoomValTv.text = "x${String.format("%.1f", item.zoomScale)}"
                    // Clears the old listener first: the holder may be recycled, and setting min,
                    // max and progress below would otherwise fire the previous row's listener and
                    // change another sub-frame's zoom.
                    seekBar.setOnSeekBarChangeListener(null)
                    seekBar.min = 10
                    seekBar.max = 30
                    // Scale to progress: 1.5 gives 15, and toInt truncates, so 1.25 gives 12; the
                    // bar keeps progress within 10..30.
                    seekBar.progress = (item.zoomScale * 10).toInt()
                    seekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // Progress 25 shows x2.5; one decimal is exact here because each
                            // progress step is a tenth.
                            val zoom = String.format("%.1f", progress / 10f)
                            zoomValTv.text = "x${zoom}"
                            // Use the numeric value directly: the formatted text may use a locale decimal comma
                            player.setSoftZoomScale(progress / 10f, item.index)
                        }
                        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                    })
                }
            }
        }
    }
}
