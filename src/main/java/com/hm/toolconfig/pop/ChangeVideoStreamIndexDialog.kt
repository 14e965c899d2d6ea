/*
 * A bottom popup that lists StreamIndexData rows under a title, where type decides what a tap
 * means. For notification frequency, a custom row opens CustomPeriodDialog prefilled with minutes
 * parsed from its title and reports the result with true, while other rows report the interval
 * mapped from the streamId with false. Live clarity stores the chosen stream id in MMKV under
 * "streamId" plus deviceId before reporting it, and local TF clarity only reports it; both ignore
 * a row that is already selected. Sound alarm always reports, and every tap dismisses the popup.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.toolconfig.R
import com.hm.toolconfig.utils.StreamIndexData
import com.hm.toolconfig.utils.StreamIndexMapper
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.mmkv.MMKV
import com.lxj.xpopup.XPopup

/**
 * 选择码流
 */
class ChangeVideoStreamIndexDialog(
    context: Context,
    private val title: String = "",
    private val dataList: List<StreamIndexData>,
    private val deviceId: String = "",
    private val type: Int = 0,
    private val onSelectStream: (streamId: Int, customIntervalSeconds: Boolean) -> Unit
) : BottomPopupView(context) {

    /**
     * Values for type, each picking one branch of the click handler.
     */
    companion object {
        //清晰度切换
        const val TYPE_LIVE_CLARITY = 0
        //通知频率设置
        const val TYPE_NOTIFY_FREQUENCY = 1
        //本地回放清晰度切换
        const val TYPE_LOCAL_TF_CLARITY = 2
        //声光报警
        const val TYPE_SOUND_ALARM = 3
    }

    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.change_video_stream_index_dialog
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.videoStreamRV)
        titleTv = findViewById(R.id.popTitle)
        titleTv?.text = title
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }
        val timeAdapter = object :
            BaseQuickAdapter<StreamIndexData, BaseViewHolder>(R.layout.video_stream_index_item, dataList.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: StreamIndexData) {
                // The extra subtitle is shown only on custom rows in notification-frequency mode.
                holder.setGone(R.id.setStreamTitleTv, !(type == TYPE_NOTIFY_FREQUENCY && item.isCustomer))
                holder.setText(R.id.streamTitle, item.title)
                holder.setVisible(R.id.selectTagIv, item.isSelected)
                holder.itemView.setOnClickListener {
                    if (type == TYPE_NOTIFY_FREQUENCY) {
                        // A row counts as custom either by its flag or by a title equal to the
                        // localized custom label.
                        if (item.isCustomer || item.title == context.getString(com.hm.resourcesmodule.R.string.stream_index_custom)) {
                            holder.setVisible(R.id.selectTagIv, true)
                            val title = item.title
                            val zMin = context.getString(com.hm.resourcesmodule.R.string.unit_minutes)
                            // The leading number before the minutes unit becomes the preset value;
                            // for example, with unit "min" the title "15min" gives index 2 and
                            // value 15, and a title without the unit gives 0.
                            val index = title.indexOf(zMin)
                            val minValue = if (index >= 0) {
                                title.substring(0, index).toInt()
                            } else {
                                0
                            }
                            // The period dialog cannot be closed by an outside touch; its result
                            // is converted with toInt() and reported with true, while this popup
                            // still dismisses at the end of the click.
                            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(CustomPeriodDialog(context, minValue, resultCB = {
                                onSelectStream.invoke(it.toInt(), true)
                            })).show()
                        } else {
                            // Non-custom rows report an interval derived from the streamId rather
                            // than the streamId itself.
                            val timeInterval = StreamIndexMapper.getIntervalByStreamIndex(item.streamId)
                            onSelectStream.invoke(timeInterval, false)
                        }
                    } else if (type == TYPE_LIVE_CLARITY) {
                        if (!item.isSelected) {
                            // The key is the plain concatenation, for example deviceId "abc" gives
                            // "streamIdabc".
                            MMKV.defaultMMKV()
                                .putInt("streamId" + deviceId, item.streamId)
                            onSelectStream.invoke(item.streamId, false)
                        }
                    } else if (type == TYPE_LOCAL_TF_CLARITY) {
                        if (!item.isSelected) {
                            onSelectStream.invoke(item.streamId, false)
                        }
                    }else if (type == TYPE_SOUND_ALARM){
                        onSelectStream.invoke(item.streamId, false)
                    }
                    // Reached on every path, including a type matching none of the constants, so
                    // any tap closes the popup.
                    dismiss()
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = timeAdapter
    }
}
