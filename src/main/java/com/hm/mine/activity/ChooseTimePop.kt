/*
 * Bottom popup with a wheel of five query periods that opens at the index given by currWheelPos.
 * On confirm it passes the selected text and its index to block and then dismisses; cancel only
 * dismisses. CollectListActivity stores that index and feeds it back the next time it opens the
 * popup.
 */
package com.hm.mine.activity

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hm.base.BaseApp
import com.hm.mine.R
import com.hm.resourcesmodule.R as ResR
import com.hm.toolconfig.view.HMWheelView
import com.lxj.xpopup.core.BottomPopupView

/**
 *    desc   : 选择时间弹窗，确定查询时间段
 */

class ChooseTimePop(
    context: Context,
    private val currWheelPos: Int,
    private val block: (String, Int) -> Unit
) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.add_watch_ptz_point_dialog_layout
    }

    override fun onCreate() {
        super.onCreate()

        val wheelView = findViewById<HMWheelView>(R.id.setWatchPtzWheelView)
        val title = findViewById<TextView>(R.id.setWatchPtzTitle)
        title.text = context.getString(ResR.string.collect_query_period)
        val cancelTv = findViewById<TextView>(R.id.cancelBtn)
        val sureTv = findViewById<TextView>(R.id.confirmBtn)

        // The wheel order is query_days_7, _15, _30, _90, _180, so the index reported to block is
        // a position in this list, and position 0 is the query_days_7 string.
        val list = arrayListOf<String>()
        list.add(context.getString(ResR.string.query_days_7))
        list.add(context.getString(ResR.string.query_days_15))
        list.add(context.getString(ResR.string.query_days_30))
        list.add(context.getString(ResR.string.query_days_90))
        list.add(context.getString(ResR.string.query_days_180))
        wheelView.selectColor = ContextCompat.getColor(BaseApp.app, ResR.color.wheel_text_emphasis)
        wheelView.lineColor = ContextCompat.getColor(BaseApp.app, ResR.color.wheel_divider)
        wheelView.setItems(list)
        wheelView.setSeletion(currWheelPos)
        // block runs before dismiss, so the caller receives the choice while the popup is still
        // showing.
        sureTv.setOnClickListener {
            val item = wheelView.getSeletedItem()
            val index = wheelView.getSeletedIndex()
            block.invoke(item!!, index)
            dismiss()
        }
        cancelTv.setOnClickListener { dismiss() }
    }
}
