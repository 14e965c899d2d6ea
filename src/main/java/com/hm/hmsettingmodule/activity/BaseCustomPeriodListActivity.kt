/*
 * Abstract base for screens that list a device's custom time periods in a RecyclerView with swipe
 * menus. initView reads deviceId, gives every row a delete item on its right side and sends taps
 * on that item to the subclass's onDeleteItemClick. It also adds a divider and attaches whatever
 * adapter initAdapter returns. Subclasses must also assign mAdapter themselves, because onPause
 * reads it.
 */
package com.hm.hmsettingmodule.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActivityCustomTimeBinding
import com.hm.resourcesmodule.R
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuItem

/**
 * 抽屉的 设备时间段定义
 */
abstract class BaseCustomPeriodListActivity<VM: BaseViewModel, T> : BaseActivity<VM, ActivityCustomTimeBinding>() {
    /**
     * Stays empty when the launching intent has no "deviceId" extra.
     */
    protected var deviceId = ""
    /**
     * Never assigned in this class. A subclass must set it before onPause runs, or the lateinit
     * access throws. It should be the same adapter that initAdapter returns, so the refresh in
     * onPause reaches the visible list.
     */
    protected lateinit var mAdapter: BaseCustomPeriodListAdapter<T>

    override fun initView(savedInstanceState: Bundle?) {
        // 设备标识
        deviceId = intent.getStringExtra("deviceId") ?: ""

        // getDimension returns pixels as a float; toInt below truncates it to the item width.
        val btnWidth = BaseApp.getApp().resources.getDimension(R.dimen.manual_add_title_top_margin)
        // The creator runs for each row and adds exactly one delete item on the right and nothing
        // on the left, whatever the position.
        mViewBind.customTimeRV.setSwipeMenuCreator { leftMenu, rightMenu, position ->
            val deleteItem= SwipeMenuItem(this).apply {
                setBackgroundColor(Color.WHITE)              //背景颜色
                setWidth(btnWidth.toInt())             //宽度
                setImage(R.drawable.ic_period_delete)                 //图标
                setText(BaseApp.getApp().getString(R.string.delete)) //文本
                setTextSize(14)                           //字体大小
                setTextColor(Color.WHITE)                  //字体颜色
            }
            rightMenu.addMenuItem(deleteItem)
        }

        // 滑动菜单点击监听
        mViewBind.customTimeRV.setOnItemMenuClickListener { menuBridge, position ->
            onDeleteItemClick(menuBridge, position)
        }

        val dividerDecoration = DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL
        )
        dividerDecoration.setDrawable(resources.getDrawable(com.hm.hmsettingmodule.R.drawable.custom_period_divider))
        mViewBind.customTimeRV.addItemDecoration(dividerDecoration)
        mViewBind.customTimeRV.layoutManager = LinearLayoutManager(this)
        // initAdapter is called once here, after the layout manager and divider are in place.
        mViewBind.customTimeRV.adapter = initAdapter()
    }

    abstract fun initAdapter(): BaseCustomPeriodListAdapter<T>

    abstract fun onDeleteItemClick(menuBridge: SwipeMenuBridge, position: Int)

    override fun onPause() {
        super.onPause()
        // When the screen is left, any open swipe menu is closed. Rebinding all rows through
        // convert also resets each row's delete icon and background state.
        mViewBind.customTimeRV.smoothCloseMenu()
        mAdapter.notifyDataSetChanged()
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
