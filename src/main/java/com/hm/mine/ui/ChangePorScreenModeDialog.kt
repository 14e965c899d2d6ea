/*
 * Shows a bottom popup that lists the portrait screen-split modes the player view reports as
 * supported. It marks the mode currently held in the view model's state, and a tap dispatches a
 * change action and closes the popup. onCreate binds the views and builds the adapter over
 * getDataList() once, so the rows show the state as it was when the popup opened. The mode change
 * itself is left to the view model.
 */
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
     * The layout has a close button (R.id.closeBtn) and a title view (R.id.popTitle). The list rows use
     * R.layout.video_stream_index_item.
     */
    override fun getImplLayoutId() = R.layout.change_video_stream_index_dialog

    private var recyclerView: RecyclerView? = null
    private var titleTv: TextView? = null
    /**
     * Views must be looked up here, after super.onCreate() has inflated the layout. Before this
     * runs, both fields stay null.
     */
    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.videoStreamRV)
        titleTv = findViewById(R.id.popTitle)
        titleTv?.text = title

        findViewById<View>(R.id.closeBtn).setOnClickListener {
            dismiss()
        }
        // The list is built once, and the selection mark is never refreshed while open. That is
        // enough, since every tap dismisses the popup.
        val mAdapter = object : BaseQuickAdapter<ScreenModeChoiceData, BaseViewHolder>(R.layout.video_stream_index_item, getDataList()) {
            override fun convert(
                holder: BaseViewHolder,
                item: ScreenModeChoiceData
            ) {
                holder.setText(R.id.streamTitle, item.title)
                holder.setVisible(R.id.selectTagIv, item.isSelected)
                holder.itemView.setOnClickListener {
                    // The action is dispatched before dismiss(), so the choice is sent even though
                    // the popup is closing.
                    onItemClick(holder.bindingAdapterPosition, item)
                    dismiss()
                }
            }
        }
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
    }

    /**
     * Reads a snapshot of the view model state and returns one row per supported mode, in the
     * order the player view returns them. For example, with [SINGLE_SCREEN, DOUBLE_SCREEN]
     * supported and DOUBLE_SCREEN in state, it returns two rows with only the second selected. A
     * mode without a mapping gets an empty title, and an empty supported list gives an empty
     * popup.
     */
    fun getDataList(): MutableList<ScreenModeChoiceData> {
        val state = mViewModel.state.value
        val porScreenMode = state.porScreenMode
        return mutableListOf<ScreenModeChoiceData>().apply {
            msPlayerView.getPorSupportScreenMode().forEach {
                add(ScreenModeChoiceData(title = when (it) {
                    MSScreenMode.SINGLE_SCREEN -> BaseApp.app.getString(string.screen_mode_single_option)
                    MSScreenMode.DOUBLE_SCREEN -> BaseApp.app.getString(string.screen_mode_double_option)
                    MSScreenMode.VERTICAL_SORT -> BaseApp.app.getString(string.screen_mode_vertical)
                    MSScreenMode.TRIANGULAR -> BaseApp.app.getString(string.more_triangular_screen)
                    else -> ""
                }, mode = it, isSelected = porScreenMode == it))
            }
        }
    }

    /**
     * Only the row's mode reaches the view model.
     */
    fun onItemClick(position: Int,item: ScreenModeChoiceData) {
        mViewModel.dispatchAction(LiveVideoAction.ChangePorScreenMode(item.mode))
    }

}
