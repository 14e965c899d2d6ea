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
        return R.layout.g
    }

    override fun onCreate() {
        super.onCreate()

        val wheelView = findViewById<HMWheelView>(R.id.d0)
        val title = findViewById<TextView>(R.id.c0)
        title.text = context.getString(ResR.string.Q6)
        val cancelTv = findViewById<TextView>(R.id.d)
        val sureTv = findViewById<TextView>(R.id.g)

        // The order of these five labels fixes the index returned to the caller, so reordering
        // them changes what a stored index means.
        val list = arrayListOf<String>()
        list.add(context.getString(ResR.string.f9))
        list.add(context.getString(ResR.string.y2))
        list.add(context.getString(ResR.string.r5))
        list.add(context.getString(ResR.string.H9))
        list.add(context.getString(ResR.string.s5))
        wheelView.selectColor = ContextCompat.getColor(BaseApp.app, ResR.color.e)
        wheelView.lineColor = ContextCompat.getColor(BaseApp.app, ResR.color.o)
        wheelView.setItems(list)
        // Restores the caller's previous pick. currWheelPos should be 0..4 to match the five
        // items.
        wheelView.setSeletion(currWheelPos)
        sureTv.setOnClickListener {
            val item = wheelView.getSeletedItem()
            val index = wheelView.getSeletedIndex()
            // Passes both the label and its index. The caller keeps the index so the wheel reopens
            // at the same row.
            block.invoke(item!!, index)
            dismiss()
        }
        cancelTv.setOnClickListener { dismiss() }
    }
}
