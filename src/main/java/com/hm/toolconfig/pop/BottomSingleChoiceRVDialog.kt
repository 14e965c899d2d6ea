/*
 * An abstract bottom popup that lists SingleChoiceData rows, while subclasses supply the title,
 * the rows and the tap handling. onCreate finds the views in the shared layout, sets the title,
 * and builds a BaseQuickAdapter over a copy of getDataList(). Each row shows its title, a check
 * mark when selected and an optional description. A tap calls onItemClick and then dismisses the
 * popup.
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
import com.hm.toolconfig.bean.SingleChoiceData
import com.lxj.xpopup.core.BottomPopupView

/**
 * 底部sheet选择弹窗
 */
abstract class BottomSingleChoiceRVDialog(context: Context) :
    BottomPopupView(context) {
    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.change_video_stream_index_dialog
    }

    /**
     * Read once in onCreate and copied, so later changes to the returned list are not shown.
     */
    abstract fun getDataList(): List<SingleChoiceData>

    abstract fun getTitleText(): String

    /**
     * position is the row's bindingAdapterPosition at the moment of the tap.
     */
    abstract fun onItemClick(position: Int, item: SingleChoiceData)

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.videoStreamRV)
        titleTv = findViewById(R.id.popTitle)
        titleTv?.text = getTitleText()
        findViewById<View>(R.id.closeBtn).setOnClickListener { dismiss() }
        val timeAdapter = object :
            BaseQuickAdapter<SingleChoiceData, BaseViewHolder>(R.layout.bottom_single_choice_item, getDataList().toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: SingleChoiceData) {
                holder.setText(R.id.streamTitle, item.title)
                holder.setVisible(R.id.selectTagIv, item.isSelected)
                val textView = holder.getView<TextView>(R.id.descTv)
                // An empty description hides the line; views are recycled, so both branches set
                // the visibility.
                if (item.desc.isEmpty()){
                    textView.visibility = GONE
                }else{
                    textView.visibility = VISIBLE
                    textView.text = item.desc
                }
                holder.itemView.setOnClickListener {
                    // onItemClick runs before dismiss(), so the subclass handles the choice while
                    // the popup is still attached.
                    onItemClick(holder.bindingAdapterPosition, item)
                    dismiss()
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = timeAdapter
    }
}
