/*
 * Shows the pan-tilt settings list for the device named in the intent. initView asks
 * PTZSetViewModel to load the data. The ShowPTZSet event passes its deviceConfigEntity to
 * PTZSetAdapter, and the adapter's callback opens the preset screen for the same deviceId.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.hmsettingmodule.adapter.PTZSetAdapter
import com.hm.hmsettingmodule.databinding.ActivityDevicePtzBinding
import com.hm.hmsettingmodule.viewmodel.PTZSetViewModel
import com.hm.hmsettingmodule.viewmodel.TPZSetEvent

class DevicePTZActivity : BaseActivity<PTZSetViewModel, ActivityDevicePtzBinding>() {
    private var deviceId: String = ""
    /**
     * Assigned in initRecyclerViews; both the span lookup and the event handler use it.
     */
    private lateinit var ptzSetAdapter: PTZSetAdapter

    private fun initRecyclerViews() {
        val ptzSetActivityRv = mViewBind.ptzSetActivityRv
        // The adapter's callback navigates to the "/setting/preset_activity" route, carrying
        // deviceId.
        ptzSetAdapter = PTZSetAdapter(this){
            go(JumpManager.getInstance().build("/setting/preset_activity").withString("deviceId",deviceId))
        }
        val manager = GridLayoutManager(ptzSetActivityRv.context,1)
        // Single column, and every view type, including unknown ones, spans 1, a full row.
        manager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                return when (ptzSetAdapter.getItemViewType(position)) {
                    2 -> {
                        1
                    }

                    1 -> {
                        1
                    }

                    else -> 1
                }
            }

        })
        ptzSetActivityRv.layoutManager = manager
        ptzSetActivityRv.adapter = ptzSetAdapter
    }

    private fun observeViewModel() {
        mViewModel.handleEvent {
            when(it){
                is TPZSetEvent.ShowPTZSet -> {
                    // A null deviceConfigEntity leaves the adapter unchanged.
                    it.ptzSetContent.deviceConfigEntity?.let { data ->
                        ptzSetAdapter.setItems(data)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives an empty id, which is still passed to loadData.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewModel.loadData(deviceId)
        observeViewModel()
        initRecyclerViews()
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.settingDeviceTitleBar
    }
}
