/*
 * A bottom-anchored dialog that lists the playback speeds from defaultPBSpeedList and marks the
 * current speed with a tag image. showDialog stores the speed and refreshes the list before
 * showing. Tapping a row stores the new speed, reports it through onSpeedChanged, refreshes the
 * list and dismisses the dialog. videoSpeed is the only state that convert reads on each bind, so
 * every change to it is followed by notifyDataSetChanged.
 */
package com.hm.ext.playback.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.ext.playback.helper.SpeedIndexData
import com.hm.ext.playback.helper.defaultPBSpeedList
import com.hm.sdk.playback.R

class PBSpeedDialog(context: Context) : Dialog(context, com.evlevio.smarthome.viewer.R.style.sdk_calendar_dialog) {

    private lateinit var speedRV: RecyclerView

    /**
     * Stays 1.0 until showDialog or a row tap sets it.
     */
    private var videoSpeed: Double = 1.0

    var onSpeedChanged: ((Double)->Unit)? = null

    private val mAdapter =
        object : BaseQuickAdapter<SpeedIndexData, BaseViewHolder>(R.layout.hmPbSpeedItemLayout,
            defaultPBSpeedList().toMutableList()) {

            override fun convert(holder: BaseViewHolder, item: SpeedIndexData) {
                holder.setText(com.hm.sdk.playback.R.id.titleId, item.title)

                val tagView = holder.getView<ImageView>(R.id.selectTagIvId)
                // Exact Double equality: a row with speed 1.0 is marked only when videoSpeed is
                // exactly 1.0; if no item matches, no row is marked.
                if(item.speed == videoSpeed) {
                    tagView.visibility = View.VISIBLE
                }else {
                    tagView.visibility = View.GONE
                }

            }
        }

    private fun initView() {
        findViewById<ImageView>(R.id.closeBtnId).setOnClickListener {
            dismiss()
        }

        this.speedRV = findViewById(com.evlevio.smarthome.viewer.R.id.recyclerView)
        this.speedRV.layoutManager = LinearLayoutManager(context)
        this.speedRV.adapter = this.mAdapter
        // position indexes the adapter's own data list, which is a copy of defaultPBSpeedList.
        this.mAdapter.setOnItemClickListener { _, _, position ->
            this.setVideoSpeed(this.mAdapter.data[position].speed)
            this.dismiss()
        }
    }

    private fun setVideoSpeed(speed: Double) {
        this.videoSpeed = speed
        // The callback fires before the list refreshes and before dismiss, even when the same
        // speed is picked again.
        this.onSpeedChanged?.invoke(this.videoSpeed)
        this.mAdapter.notifyDataSetChanged()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Must come before initView, whose findViewById calls need this content.
        setContentView(R.layout.hmPbSpeedLayoutLayout)

        window?.run {
            setWindowAnimations(android.R.style.Animation_Dialog)
            // Full width and only as tall as its content, sitting at the bottom edge.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        initView()
    }

    fun showDialog(speed: Double) {
        this.videoSpeed = speed
        this.mAdapter.notifyDataSetChanged()
        // If the dialog is already open, only the marks are refreshed and show is not called
        // again.
        if (this.isShowing) {
            return
        }
        show()
    }

}
