/*
 * Bottom sheet that lists a device's presets in a horizontal row and reports choices to the
 * caller. onCreate binds the view, shows the settings button only to the owner, fills
 * BottomPresetAdapter with presetList and wires the buttons. The set and close buttons dismiss
 * first, then call the config's onConfirm or onCancel. Item taps go to resultListener.
 */
package com.hm.toolconfig.pop

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.config.PresetBean
import com.hm.toolconfig.R
import com.hm.toolconfig.bean.BottomPopConfig
import com.hm.toolconfig.databinding.HmBottomVideoPresetBinding
import com.lxj.xpopup.core.BottomPopupView

class HmBottomPreset(context: Context,
                     private val bottomPopConfig: BottomPopConfig? = null,
                     private val deviceId: String,
                     private val isOwner: Boolean,
                     private val presetList: List<PresetBean>,
                     private val resultListener: (Int, Int, () -> Unit, Boolean) -> Unit
                    ): BottomPopupView(context) {
    private lateinit var mPresetBinding: HmBottomVideoPresetBinding
    private lateinit var adapter: BottomPresetAdapter

    override fun getImplLayoutId(): Int {
        return R.layout.hm_bottom_video_preset
    }

    override fun onCreate() {
        super.onCreate()

        // Every later step in onCreate reads views through this binding, so it must be created
        // first.
        mPresetBinding = HmBottomVideoPresetBinding.bind(popupImplView)

        // Only the owner case is set here; for other users the button keeps the visibility given
        // in the layout.
        if (isOwner) {
            mPresetBinding.hmBottomVideoPresetSet.visibility = View.VISIBLE
        }
        setupRecyclerView()
        mPresetBinding.hmBottomVideoPresetSet.setOnClickListener {
            dismiss()
            bottomPopConfig?.resultListener?.onConfirm()
        }
        mPresetBinding.hmBottomVideoPresetClose.setOnClickListener {
            dismiss()
            bottomPopConfig?.resultListener?.onCancel()
        }
    }

    private fun setupRecyclerView() {
        val context = context
        //create
        adapter = BottomPresetAdapter(context, deviceId, isOwner)
        //bind
        mPresetBinding.hmBottomVideoPresetList.adapter = adapter
        //layoutManager
        mPresetBinding.hmBottomVideoPresetList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter.setItems(presetList)
        // When setDelete is true, the first argument is the position, for example 2, and the sheet
        // is dismissed. Otherwise it is the presetId and the sheet stays open. The second argument
        // is always presetId, the third an empty lambda, the fourth setDelete.
        adapter.setOnItemClickListener { item, position, setDelete ->
            resultListener.invoke(if (setDelete) {
                // dismiss runs while the if expression is evaluated, so the sheet starts closing
                // before resultListener is invoked.
                dismiss()
                 position
                } else {
                item.presetId
                }, item.presetId, { }, setDelete)
        }

    }
}
