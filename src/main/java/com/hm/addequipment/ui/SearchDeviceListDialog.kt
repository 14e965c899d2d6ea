/*
 * Shows found devices in a bottom popup as a two-column grid of at most four items, and reports a
 * tapped device through itemClick. onCreate builds the list from the constructor data. setData
 * later swaps in a new list, or closes the popup when the list is empty. The close icon also
 * dismisses it.
 */
package com.hm.addequipment.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hm.addequipment.R
import com.hm.addequipment.processor.SearchDevice
import com.hm.utils.HmLogUtils
import com.lxj.xpopup.core.BottomPopupView

class SearchDeviceListDialog(
    private val context: Context,
    private val searchDeviceList: List<SearchDevice>,
    private val itemClick: (device: SearchDevice) -> Unit
) : BottomPopupView(context) {

    private var TAG: String = "SearchDeviceListDialog"
    private var searchDeviceRV: RecyclerView?= null
    // 扫描到的设备列表
    private var mAdapter: SearchDeviceAdapter?= null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_search_device_list
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.iv_close).setOnClickListener {
            HmLogUtils.d(TAG, "closeBtn clicked")
            dismiss()
        }
        searchDeviceRV = findViewById(R.id.search_device_rv)
        // Two columns, so the four-item cap fills at most two rows.
        searchDeviceRV?.layoutManager = GridLayoutManager(context, 2)
        mAdapter = SearchDeviceAdapter()
        searchDeviceRV?.adapter = mAdapter
        // Only the first four devices are shown: with six found, items 0 to 3 appear, and a
        // mutable copy is handed to the adapter.
        val data = searchDeviceList.take(4).toMutableList()
        mAdapter?.setNewInstance(data)
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            HmLogUtils.d(TAG, "onItemChildClick position: $position")
            val device = mAdapter?.data?.get(position)
            device?.let {
                itemClick(device)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<SearchDevice>) {
        // An empty list leaves nothing to pick, so the popup closes instead of showing an empty
        // grid.
        if (data.isNotEmpty()) {
        // 这里需要是可变的，空数据才能添加进去显示在界面上
            val mutableData = data.take(4).toMutableList()
            mAdapter?.setNewInstance(mutableData)
            mAdapter?.setOnItemClickListener { _, _, position ->
                val device = mAdapter?.data?.getOrNull(position)
                device?.let {
                    itemClick(device)
                }
            }
            // Posted so the relayout runs on a later pass of the UI message queue, after the new
            // data is set, letting the grid and popup resize to the new row count.
            searchDeviceRV?.post {
                searchDeviceRV?.requestLayout() // 请求重新布局
                searchDeviceRV?.invalidate() // 重绘视图
                popupImplView?.requestLayout() // 请求重新布局
                popupImplView?.invalidate() // 重绘视图
            }
        } else {
            dismiss()
        }
    }
}
