/*
 * Binds a list of event-type menu items, showing each item's name and using its isSelect flag to
 * pick the text colour and background. Margins are set by position, so the two outer ends get
 * wider spacing than the gaps between items.
 */
package com.hm.ext.playback.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evlevio.smarthome.viewer.api.impl.ApplicationProxy
import com.hm.ext.playback.helper.EventTypeMenuBean
import com.hm.sdk.playback.R
import com.evlevio.smarthome.viewer.R as ViewerR

class PBEventTypeAdapter : BaseQuickAdapter<EventTypeMenuBean, BaseViewHolder>(
    R.layout.hmPlayBackEventTypeItemLayout
) {

    /**
     * Both dimensions are read once when the adapter is built and truncated to whole pixels.
     */
    private val dp16 = ApplicationProxy.application.resources
        .getDimension(ViewerR.dimen.dp16).toInt()
    private val dp4 = ApplicationProxy.application.resources
        .getDimension(ViewerR.dimen.dp4).toInt()

    override fun convert(holder: BaseViewHolder, item: EventTypeMenuBean) {
        val currPosition = holder.bindingAdapterPosition
        val params = holder.itemView.layoutParams
                as ViewGroup.MarginLayoutParams
        // The first item gets dp16 on the left, the last gets dp16 on the right, and the others
        // get dp4 on both sides; a single item is position 0, so it takes this branch and gets
        // left dp16 and right dp4.
        if (currPosition == 0) {
            params.leftMargin = dp16
            params.rightMargin = dp4
        } else if (currPosition == itemCount - 1) {
            params.leftMargin = dp4
            params.rightMargin = dp16
        } else {
            params.leftMargin = dp4
            params.rightMargin = dp4
        }
        // The params are assigned back so the view applies the changed margins.
        holder.itemView.layoutParams = params
        val tv = holder.getView<TextView>(R.id.typeTvId)
        tv.text = item.name
        if (item.isSelect) {
            tv.setTextColor(ApplicationProxy.application.resources.getColor(ViewerR.color.colorSelectedText))
            tv.setBackgroundResource(R.drawable.drawableIdA)
        } else {
            tv.setTextColor(ApplicationProxy.application.resources.getColor(ViewerR.color.colorNormalText))
            tv.setBackgroundResource(R.drawable.drawableIdB)
        }
    }
}
