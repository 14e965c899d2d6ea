package com.hm.mine.ui

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hm.base.BaseApp
import com.hm.mine.model.LiveVideoAction
import com.hm.mine.model.LiveVideoViewModelV2
import com.hm.resourcesmodule.R.string
import com.hm.toolconfig.R
import com.hm.video.player.MSPlayerView
import com.hm.video.player.renderer.MSScreenMode
import com.lxj.xpopup.core.BottomPopupView

/**
 * 屏幕分割方式选择
 */
class ChangePorScreenModeDialog(context: Context,private val title: String = "",private val mViewModel: LiveVideoViewModelV2,private val msPlayerView: MSPlayerView) : BottomPopupView(context) {
    /**
     * The layout has a close button (R.id.D) and a title view (R.id.X1). The list rows use
     * R.layout.l0.
     */
    override fun getImplLayoutId() = R.layout.g

    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null
    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.v3)
        titleTv = findViewById(R.id.X1)
        titleTv?.text = title

        findViewById<View>(R.id.D).setOnClickListener {
            dismiss()
        }
        // The adapter is filled once, when the dialog is created. The selection mark is a snapshot
        // of the view model state at that moment and does not follow later changes.
        val mAdapter = object : BaseQuickAdapter<ScreenModeChoiceData, BaseViewHolder>(R.layout.l0, getDataList()) {
            override fun convert(
                holder: BaseViewHolder,
                item: ScreenModeChoiceData
            ) {
                holder.setText(R.id.V2, item.title)
                holder.setVisible(R.id.L2, item.isSelected)
                holder.itemView.setOnClickListener {
                    // Only the item is used. The position is passed but onItemClick ignores it.
                    onItemClick(holder.bindingAdapterPosition, item)
                    dismiss()
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
    }

    /**
     * Adds one entry per mode the player supports, in the player's order. Only an entry equal to
     * the current porScreenMode is marked. If the current mode is not supported, nothing is
     * marked.
     */
    fun getDataList(): MutableList<ScreenModeChoiceData> {
        val state = mViewModel.state.value
        val porScreenMode = state.porScreenMode
        return mutableListOf<ScreenModeChoiceData>().apply {
            msPlayerView.getPorSupportScreenMode().forEach {
                // Any mode outside these four still gets a row, but with an empty title.
                add(ScreenModeChoiceData(title = when (it) {
                    MSScreenMode.SINGLE_SCREEN -> BaseApp.app.getString(string.o9)
                    MSScreenMode.DOUBLE_SCREEN -> BaseApp.app.getString(string.h2)
                    MSScreenMode.VERTICAL_SORT -> BaseApp.app.getString(string.ba)
                    MSScreenMode.TRIANGULAR -> BaseApp.app.getString(string.P9)
                    else -> ""
                }, mode = it, isSelected = porScreenMode == it))
            }
        }
    }

    fun onItemClick(position: Int,item: ScreenModeChoiceData) {
        // Only dispatches the action. The dialog itself never changes msPlayerView.
        mViewModel.dispatchAction(LiveVideoAction.ChangePorScreenMode(item.mode))
    }

}
