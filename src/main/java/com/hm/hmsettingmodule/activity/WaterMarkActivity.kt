/*
 * Screen for choosing a watermark type. It shows the view model's content in a single-column list:
 * initView first subscribes to contentTypeData, then builds the adapter and layout manager. Each
 * emission is passed to the adapter through setItem. The observer reads waterMarkAdapter, which is
 * only assigned in initRecyclerViews, called right after observeViewModel.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.adapter.WaterMarkAdapter
import com.hm.hmsettingmodule.databinding.ActivityWaterMarkBinding
import com.hm.hmsettingmodule.viewmodel.WaterMarkViewModel

/**
 *WaterMarkActivity
 *水印类型选择
 */
class WaterMarkActivity : BaseActivity<WaterMarkViewModel, ActivityWaterMarkBinding>() {

    private lateinit var waterMarkAdapter: WaterMarkAdapter

    private fun initRecyclerViews() {
        val rvView = getMViewBind().waterMarkRv
        waterMarkAdapter = WaterMarkAdapter(this)
        // A span count of 1 puts one item on each row, and the lookup below returns 1 for every
        // view type.
        val gridLayoutManager = GridLayoutManager(rvView.context, 1)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (waterMarkAdapter.getItemViewType(position) == 0) {
                    return 1
                }
                return 1
            }
        })
        rvView.layoutManager = gridLayoutManager
        rvView.adapter = waterMarkAdapter
    }

    //观察者模式
    private fun observeViewModel() {
        // Each update replaces the adapter's items with the new content.
        getMViewModel().contentTypeData.observe(this) { content ->
            waterMarkAdapter.setItem(content!!)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        observeViewModel()
        initRecyclerViews()
    }
}
