/*
 * Binds the rows of a recorded-event list and tracks which row is playing and which rows are
 * picked for download. The record type passed to setNewInstance decides where each thumbnail comes
 * from. Cloud records load it by device id and event time. Other records look up a file name in
 * the map supplied through setImageNameMap. setPlayPos moves the playing highlight.
 * openDownloadMode and closeDownloadMode switch multi-select on and off. itemDownloadClick toggles
 * positions, and downloadEventList turns them back into events. Every stored position indexes the
 * current list, so installing a new list resets them.
 */
package com.hm.ext.playback.adapter

import android.graphics.Color
import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.constant.HMRecordTypeEnum
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.hm.ext.playback.helper.getImageNameByTime
import com.hm.sdk.playback.R
import com.hm.sdk.playback.databinding.PbEventItemLayoutBinding
import com.evlevio.smarthome.viewer.R as ViewerR

/**
 * 事件列表
 */
class PBEventAdapter : BaseQuickAdapter<EventBean, BaseViewHolder>(R.layout.layoutIdK) {

    val playPos: Int
        get() = currPlayPos
    /**
     * Adapter position of the playing row, or -1 for none.
     */
    private var currPlayPos: Int = -1
    /**
     * Selected positions in click order; they index the current data list, so they are cleared
     * whenever the list or download mode changes.
     */
    private var downloadPositionList = mutableListOf<Int>()
    /**
     * Maps thumbnail keys to image file names for non-cloud records; getImageNameByTime picks one
     * of these names for an event time.
     */
    private val imageNameMap = HashMap<String, String>()
    var openDownload = false
    /**
     * Set by setNewInstance; convert reads it to choose the thumbnail source.
     */
    private var currRecordType = HMRecordTypeEnum.CLOUD_RECORD_TYPE

    override fun convert(holder: BaseViewHolder, item: EventBean) {
        val currPosition = holder.bindingAdapterPosition
        val binding = PbEventItemLayoutBinding.bind(holder.itemView)

        //设置图片并请求
        if (currRecordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            GlideImageManager.getInstance().requestCloudEventImage(
                context,
                item.deviceId,
                item.createTime,
                binding.eventIv,
                R.mipmap.mipmapIdD
            )
        } else if (imageNameMap.isNotEmpty()) {
            // Non-cloud records need the thumbnail map; until setImageNameMap fills it, the
            // placeholder in the last branch is shown.
            val imageFullName = getImageNameByTime(item.createTime, imageNameMap)
            GlideImageManager.getInstance().requestRecordEventImage(
                context,
                item.deviceId,
                imageFullName,
                binding.eventIv,
                R.mipmap.mipmapIdD
            )
        } else {
            binding.eventIv.setImageResource(R.mipmap.mipmapIdD)
        }

        //设置事件类型
        binding.eventTypeTv.text = when (item.eventId) {
            // Known event ids get their own label, and any other id falls through to the generic
            // other-event text.
            111100 -> ApplicationProxy.application.getString(R.string.stringIdI)
            111101 -> ApplicationProxy.application.getString(R.string.stringIdJ)
            108600 -> ApplicationProxy.application.getString(R.string.stringIdY)
            108300 -> ApplicationProxy.application.getString(R.string.stringIdC)
            100000 -> ApplicationProxy.application.getString(R.string.stringIdN)
            102900 -> ApplicationProxy.application
                .getString(R.string.stringIdQ)

            100001 -> ApplicationProxy.application.getString(R.string.stringIdM)
            else -> ApplicationProxy.application.getString(ViewerR.string.otherEventType)
        }
        //设置事件时间,取后面的时间部分，前面日期部分不显示
        binding.eventTimeTv.text =
            item.createTime.run {
                try {
                    // createTime is split on spaces and the second piece, the time, is shown; a
                    // value with no space yields one piece, so index 1 throws and the whole string
                    // is shown instead.
                    this.split(" ")[1]
                } catch (e: Exception) {
                    e.printStackTrace()
                    this
                }
            }
        //设置时长
        binding.eventDurationTv.text = "${item.duration}s"

        //播放状态显示、隐藏
        if (currPlayPos in 0..<itemCount && currPlayPos == currPosition) {
            //播放中
            binding.eventDurationTv.setBackgroundColor(Color.TRANSPARENT)
            // A row counts as playing only when currPlayPos is a valid index equal to this row, so
            // -1 or an out-of-range value highlights nothing.
            binding.eventTypeTv
                .setTextColor(ApplicationProxy.application.getColor(ViewerR.color.colorSelectedText))
            binding.eventTimeTv
                .setTextColor(ApplicationProxy.application.getColor(ViewerR.color.colorSelectedText))
            binding.eventPlayIv.visibility = View.VISIBLE
            Glide.with(binding.eventPlayIv).load(R.mipmap.mipmapIdC).into(binding.eventPlayIv)
        } else {
            //未播放
            binding.eventDurationTv.setBackgroundResource(R.drawable.drawableIdM)
            binding.eventTypeTv
                .setTextColor(ApplicationProxy.application.getColor(ViewerR.color.colorEventTypeText))
            binding.eventTimeTv
                .setTextColor(ApplicationProxy.application.getColor(ViewerR.color.colorNormalText))
            binding.eventPlayIv.visibility = View.GONE
        }

        //下载状态
        if (openDownload) {
            binding.downloadTagIv.visibility = View.VISIBLE
            // In download mode the tag shows one drawable for selected rows and another for
            // unselected ones; outside it the tag is hidden.
            val drawable = if (downloadPositionList.contains(currPosition)) {
                R.drawable.drawableIdUpperD
            } else {
                R.drawable.drawableIdUpperE
            }
            binding.downloadTagIv.setImageResource(drawable)
        } else {
            binding.downloadTagIv.visibility = View.GONE
        }
    }

    fun setPlayPos(position: Int) {
        // Skipping an unchanged position avoids redrawing every row.
        if (currPlayPos == position) {
            return
        }
        this.currPlayPos = position
        // A full refresh is used because both the old and the new playing rows must be redrawn.
        notifyDataSetChanged()
    }

    fun setImageNameMap(imageMap: HashMap<String, String>) {
        imageNameMap.clear()
        imageNameMap.putAll(imageMap)
        notifyDataSetChanged()
    }

    fun setNewInstance(list: MutableList<EventBean>?, recordType: HMRecordTypeEnum) {
        // Play and selection positions belong to the old list, so they are reset before the new
        // list is bound.
        currPlayPos = -1
        downloadPositionList.clear()
        // Set before super.setNewInstance, so the rebinding it triggers already uses the new type;
        // for non-cloud types the existing image map is kept.
        currRecordType = recordType
        if (recordType == HMRecordTypeEnum.CLOUD_RECORD_TYPE) {
            //如果是云存储录像，无需设置缩略图集合
            imageNameMap.clear()
        }
        super.setNewInstance(list)
    }

    /**
     * 开始下载，开始多选点击
     */
    fun openDownloadMode() {
        openDownload = true
        downloadPositionList.clear()
        notifyDataSetChanged()
    }

    /**
     * 结束下载
     */
    fun closeDownloadMode() {
        openDownload = false
        downloadPositionList.clear()
        notifyDataSetChanged()
    }

    /**
     * 记录选中要下载的事件
     */
    fun itemDownloadClick(position: Int) {
        // A second tap on the same position removes it again, and only that row is redrawn.
        if (downloadPositionList.contains(position)) {
            downloadPositionList.remove(position)
        } else {
            downloadPositionList.add(position)
        }
        notifyItemChanged(position)
    }

    /**
     * 返回下载的事件集合
     */
    fun downloadEventList(): MutableList<EventBean> {
        if (downloadPositionList.isEmpty()) return mutableListOf()
        val mutableListOf = mutableListOf<EventBean>()
        // Events come back in selection order, not list order; tapping position 5 and then
        // position 2 yields data[5] followed by data[2].
        for (position in downloadPositionList) {
            mutableListOf.add(data[position])
        }
        return mutableListOf
    }

    fun downloadEventSize(): Int {
        return downloadPositionList.size
    }

    fun clearData() {
        currPlayPos = -1
        downloadPositionList.clear()
        imageNameMap.clear()
        // This single-argument call is the base-class method, so the record type stays unchanged;
        // that is why the image map is cleared by hand above.
        setNewInstance(mutableListOf())
    }
}
