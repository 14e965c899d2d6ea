/*
 * Abstract base for screens that show a selectable list of detection time periods. initView reads
 * deviceId and an optional page title and puts a DetectDurationAdapter in mAdapter. Row taps go to
 * onClickItemType, and taps on a changeBtn child go to onClickChangeBtn. createViewModel gives a
 * plain BaseViewModel, so subclasses receive no specific view model.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.adapter.DetectDurationAdapter
import com.hm.hmsettingmodule.bean.page.DetectDurationItem
import com.hm.hmsettingmodule.databinding.ActivityDetectDurationBinding
import com.hm.toolconfig.R

/**
 * 时间段选择列表页的公共基类
 */
abstract class BaseMultiTimePeriodActivity : BaseActivity<BaseViewModel, ActivityDetectDurationBinding>() {
    protected var deviceId = ""
    protected lateinit var mAdapter: DetectDurationAdapter
    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""

        val pageTitle = intent.getStringExtra("pageTitle") ?: ""
        // A missing or empty title leaves the title bar with its layout default.
        if (pageTitle.isNotEmpty()) {
            mViewBind.titleBar.setTitle(pageTitle)
        }

        mViewBind.timeDurationRv.layoutManager = LinearLayoutManager(this)
        // Assigned here, so a subclass can fill mAdapter's data after this initView has run.
        mAdapter = DetectDurationAdapter()
        mViewBind.timeDurationRv.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.data[position]
            // A tap on an already selected row is dropped unless its clickItemType is 1. For
            // example, a selected row with type 0 gives no callback, a selected row with type 1 is
            // forwarded, and an unselected row is forwarded.
            if (item.isSelect && item.clickItemType != 1) {
                return@setOnItemClickListener
            }
            onClickItemType(item)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Only the changeBtn id is handled, and it comes from com.hm.toolconfig.R; taps on
                // any other child are ignored.
                R.id.changeBtn -> {
                    onClickChangeBtn()
                }
            }
        }
    }

    abstract fun onClickItemType(itemData: DetectDurationItem)

    abstract fun onClickChangeBtn()

    override fun createViewModel() : BaseViewModel {
        // Taken from provideViewModelStoreOwner, so every request through the same owner gets the
        // same instance.
        return ViewModelProvider(provideViewModelStoreOwner()).get(BaseViewModel::class.java)
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
