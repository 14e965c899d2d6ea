/*
 * Shows a bottom popup listing 50HZ and 60HZ anti-flicker choices for one device and reports the
 * picked frequency. onCreate binds the title, the close button and the list. getDataList reads the
 * device's current scan frequency through HmSdk to mark the selected row. Tapping an unselected
 * row passes its value to onSelected and dismisses the popup, while tapping the marked row does
 * nothing.
 */
package com.hm.hmsettingmodule.ui

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.resourcesmodule.R as Resource
import com.hm.toolconfig.R
import com.lxj.xpopup.core.BottomPopupView

class AntiFlickerDialog(
    context: Context,
    private val deviceId: String = "",
    private val onSelected: (Int) -> Unit
) : BottomPopupView(context) {

    /**
     * Both views stay null until onCreate looks them up, hence the safe calls.
     */
    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null

    /**
     * The layout and view ids used here are those named for the video stream index dialog.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.change_video_stream_index_dialog
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.videoStreamRV)
        titleTv = findViewById(R.id.popTitle)
        titleTv?.text = BaseApp.app.getString(Resource.string.anti_flicker)
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }

        val adapter =
            object : BaseQuickAdapter<AntiFlickerData, BaseViewHolder>(R.layout.video_stream_index_item, getDataList().toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: AntiFlickerData) {
                    holder.setText(R.id.streamTitle, item.title)
                    holder.setVisible(R.id.selectTagIv, item.isSelected)
                    holder.itemView.setOnClickListener {
                        if (item.isSelected) return@setOnClickListener
                        onSelected.invoke(item.value)
                        dismiss()
                    }
                }
            }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = adapter
    }

    private fun getDataList(): List<AntiFlickerData> {
        val frequency =
            HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId).curScanFrequency
        val list: MutableList<AntiFlickerData> = ArrayList()
        // A frequency matching neither value leaves both rows unmarked, and a tap on either row is
        // then reported.
        list.add(AntiFlickerData("50HZ", 50, frequency == 50))
        list.add(AntiFlickerData("60HZ", 60, frequency == 60))
        return list
    }
}
