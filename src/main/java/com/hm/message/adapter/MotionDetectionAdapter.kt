/*
 * Binds one motion-event message row. It fills the label, device name and time text, and appends a
 * rounded distance when the event's JSON extra info carries one. It then loads the event picture:
 * a low-power alarm shows a bundled drawable, while other events request an image from the cloud
 * by device id and creation time. Every item uses one view type and one layout.
 */
package com.hm.message.adapter

import android.content.Context
import android.icu.math.BigDecimal
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evlevio.smarthome.viewer.bean.config.EventExtInfo
import com.evlevio.smarthome.viewer.constant.EventTypeID
import com.evlevio.smarthome.viewer.glide.GlideImageManager
import com.google.gson.Gson
import com.hm.base.BaseAdapter
import com.hm.base.BaseApp
import com.hm.message.R
import com.hm.message.bean.MessageItemBean
import com.hm.resourcesmodule.R.drawable
import com.hm.resourcesmodule.R.mipmap
import com.hm.resourcesmodule.R.string

/**
 * The type Motion detection adapter.
 *
 * @property context 上下文
 */
class MotionDetectionAdapter(private val context : Context): BaseAdapter<MessageItemBean>({ 0 }, {
    // The first constructor lambda always returns 0, and this one maps that type to the row
    // layout, throwing for any other value.
    if (it == MESSAGE_MOTION_DETECTION_ITEM) R.layout.message_layout_id_15 else
        throw IllegalArgumentException("Invalid view type") }) {

    companion object{
        private const val MESSAGE_MOTION_DETECTION_ITEM = 0
    }

    override fun bindView(view: View, item: MessageItemBean, position: Int) {
        super.bindView(view, item, position)
        val messageViewId = view.findViewById<TextView>(R.id.message_view_id_16)
        val messageViewDeviceNameId = view.findViewById<TextView>(R.id.message_view_id_13)
        val messageViewTimeId = view.findViewById<TextView>(R.id.message_view_id_15)
        val messageImageId = view.findViewById<ImageView>(R.id.message_view_id_14)
        messageViewId.visibility = View.VISIBLE
        var type = item.detectName
        // A null or empty otherInfo skips parsing, so the label stays the bare detection name.
        item.eventBean.otherInfo?.run {
            if (this.isNotEmpty()) {
                // Malformed JSON is logged and replaced by a default EventExtInfo, so the row
                // still binds.
                val extInfo: EventExtInfo = try {
                    Gson().fromJson(
                        item.eventBean.otherInfo,
                        EventExtInfo::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    EventExtInfo()
                }
                if (extInfo.Distance.isNotEmpty()) {
                    // ROUND_HALF_DOWN at scale 0 turns "12.5" into "12" and "12.6" into "13"
                    // before it is formatted into the distance suffix.
                    type = type + BaseApp.app.getString(
                        string.detect_distance_format,
                        BigDecimal(extInfo.Distance).setScale(0, BigDecimal.ROUND_HALF_DOWN).toString()
                    )
                }
            }
        }
        messageViewId.text = type
        messageViewDeviceNameId.text = item.deviceName
        messageViewTimeId.text = item.detectTime
        val eventBean = item.eventBean
        // The event's creation time serves as the image file name in the cloud request.
        val fileName = eventBean.createTime
        // 该事件类型使用本地图片，其余事件从云端加载图片
        if (eventBean.eventId == EventTypeID.LOW_POWER_ALARM) {
            messageImageId.setImageResource(drawable.special_event_image)
        } else {
            GlideImageManager.getInstance().requestCloudEventImage(context,
                eventBean.deviceId,
                fileName,
                messageImageId,
                mipmap.event_image_placeholder
            )
        }

    }
}
