/*
 * Lists a device's night vision modes in one column and hands back the title of the checked mode
 * under "deviceNightMode" when the screen closes. initView reads the device id, loads data,
 * subscribes to the view model's content, then builds the adapter. Each emission records the
 * checked entry's title and passes the entries to the adapter. A tap sends the entry's irMode
 * through setNightMode, and its callback reloads the data, so the checked state and returned title
 * follow the reloaded data rather than the tap.
 */
package com.hm.hmsettingmodule.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.hm.base.BaseActivity
import com.hm.hmsettingmodule.databinding.ActivityNightEyesBinding
import com.hm.hmsettingmodule.viewmodel.NightEyesViewModel
import com.hm.toolconfig.bean.EyesModeEntity
import com.hm.toolconfig.pop.adapter.BottomListAdapter
import com.hm.toolconfig.pop.adapter.OnPopBottomListener

class NightEyesActivity : BaseActivity<NightEyesViewModel, ActivityNightEyesBinding>() {

    // 设备ID
    private var deviceId: String = ""
    private lateinit var nightEyesAdapter: BottomListAdapter
    /**
     * Stays empty until an emission holds a checked entry; if several are checked, the last one
     * wins. It is returned as is, even when empty.
     */
    private var currentSelectEyesMode: String = ""

    /**
     * Both the title back button and the system back press end here, so the result is always
     * RESULT_OK.
     */
    private fun goBack(currentSelectEyesMode: String) {
        val intent = Intent()
        intent.putExtra("deviceNightMode", currentSelectEyesMode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun initRecyclerViews() {
        nightEyesAdapter = BottomListAdapter(this, object : OnPopBottomListener {
            override fun onListItemNightClick(eyesModeEntity: EyesModeEntity, dismiss: () -> Unit, position: Int?) {
                val irMode = eyesModeEntity.irMode
                // Reloading after the call lets the observer pick up the new checked entry instead
                // of marking it locally.
                mViewModel.setNightMode(deviceId, irMode) {
                    mViewModel.loadData(deviceId)
                }
            }
        })
        mViewBind.nightEyesRv.layoutManager = GridLayoutManager(this, 1).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Every view type gets span 1, which with a span count of 1 puts each item on its
                // own full-width row.
                override fun getSpanSize(position: Int): Int = when (nightEyesAdapter.getItemViewType(position)) {
                    else -> 1
                }
            }
        }
        mViewBind.nightEyesRv.adapter = nightEyesAdapter
    }

    private fun observeViewModel() {
        // This observer uses the lateinit adapter, so it depends on LiveData not delivering
        // anything before initRecyclerViews assigns it; LiveData only delivers to owners that are
        // at least started.
        mViewModel.contentTypeData.observe(this) { content ->
            content.eyesModeEntity?.forEach { eyesModeEntity ->
                if (eyesModeEntity.isChecked()) {
                    currentSelectEyesMode = eyesModeEntity.getTitle()
                }
            }
            content.eyesModeEntity?.let {
                nightEyesAdapter.setItems(it)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        mViewModel.loadData(deviceId)
        observeViewModel()
        initRecyclerViews()
        mViewBind.nightEyesTitle.setOnBackButtonClickListener { goBack(currentSelectEyesMode) }
    }

    override fun onBackPressed() {
        goBack(currentSelectEyesMode)
    }

    override fun useTranStatusBar(): View = mViewBind.nightEyesTitle
}
