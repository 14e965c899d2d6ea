/*
 * Lists the light settings of the device named by the deviceId extra in a one-column grid.
 * initView reads the id, asks the view model to load data, subscribes to its events and then
 * builds the list. A ShowLightView event replaces the adapter's items. The adapter's callback
 * sends the chosen value back through setPilotLamp with the same device id.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.adapter.LightSetAdapter
import com.hm.hmsettingmodule.databinding.ActivityLightSetBinding
import com.hm.hmsettingmodule.viewmodel.LightSetEvent
import com.hm.hmsettingmodule.viewmodel.LightSetViewModel

class LightSetActivity : BaseActivity<LightSetViewModel, ActivityLightSetBinding>() {

    private lateinit var lightSetAdapter: LightSetAdapter
    /**
     * The adapter lambda reads this field when it runs, not when it is built, so it sees the id
     * that initView stores here.
     */
    private var deviceId:String = ""
    private fun initRecyclerViews() {
        mViewBind!!.lightSetActivityRv.apply {
            lightSetAdapter = LightSetAdapter(this@LightSetActivity){
                mViewModel.setPilotLamp(deviceId,it)
            }
            val gridLayoutManager = GridLayoutManager(context, 1)
            // Every view type maps to a span of 1, which with a span count of 1 gives each row the
            // full width.
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (lightSetAdapter.getItemViewType(position)) {
                        0 -> 1
                        1 -> 1
                        else -> 1
                    }
                }
            })
            layoutManager = gridLayoutManager
            adapter = lightSetAdapter
        }
    }

    private fun observeViewModel(){
        mViewModel.handleEvent {
            when(it){
                is LightSetEvent.ShowLightView -> {
                    lightSetAdapter.setItems(it.lightSetContent.lightSetList)
                }
                is LightSetEvent.UpgradeLightState -> {

                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty id, and that empty id is still passed to loadData.
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewModel.loadData(deviceId)
        observeViewModel()
        initRecyclerViews()
    }

    override fun useTranStatusBar(): View {
        return mViewBind!!.lightSetActivityTitle
    }
}
