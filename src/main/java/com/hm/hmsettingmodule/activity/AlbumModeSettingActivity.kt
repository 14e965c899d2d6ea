/*
 * Lets the user choose album video mode "1" or "2" for one device, using two checkboxes that
 * behave as a radio pair. Each tap reads the device's album IoT record from the SDK, sets the new
 * mode on matching video entries and writes the JSON back. On success the chosen mode goes back to
 * the caller and the screen closes; on error a toast is shown. The device id and the starting mode
 * come from the launching intent.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlbumBusModelInfo
import com.hm.hmsettingmodule.R
import com.hm.hmsettingmodule.databinding.ActivityAiAlbumModeSettingLayoutBinding
import com.hm.resourcesmodule.R as ResR
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

class AlbumModeSettingActivity : BaseActivity<BaseViewModel, ActivityAiAlbumModeSettingLayoutBinding>() {
    private var vOneCx: CheckBox? = null
    private var vTwoCx: CheckBox? = null
    private var mAlbumBusModelInfo: AlbumBusModelInfo? = null
    private var mDeviceId: String = ""
    private var mAiIotId: Long = -1
    private var mMode: String = "1"

    override fun initView(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        vOneCx = findViewById(R.id.iaOneRadioCheckbox)
        vTwoCx = findViewById(R.id.iaTwoRadioCheckbox)
        // Each click forces its own box on and the other off before saving, so the pair stays
        // exclusive even though the widgets are plain checkboxes.
        vOneCx?.setOnClickListener {
            vOneCx?.isChecked = true
            vTwoCx?.isChecked = false
            saveAlbumMode("1")
        }
        vTwoCx?.setOnClickListener {
            vOneCx?.isChecked = false
            vTwoCx?.isChecked = true
            saveAlbumMode("2")
        }
    }

    private fun saveAlbumMode(mode: String) {
        showLoading()
        // The record is read fresh on every tap, so the save builds on the latest stored data
        // rather than on the state seen at launch.
        val querySetResultBean = HmSdk.sdkInstance.newIoTInstance().getInnerIotInfo(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM)
        HmLogUtils.i("dhl", "$querySetResultBean toJson =  ${Gson().toJson(querySetResultBean)}")
        // A missing record sends id 0 to the save call.
        mAiIotId = querySetResultBean?.ioTId ?: 0
        // With no stored JSON, a new model holding only the device id is written instead.
        mAlbumBusModelInfo = if (!TextUtils.isEmpty(querySetResultBean?.buss)) {
            JsonSerializer.deSerialize(querySetResultBean?.buss
                ?: "{}", AlbumBusModelInfo::class.java)
        } else {
            AlbumBusModelInfo().setDid(mDeviceId)
        }
        // Only entries whose AlbumType is "1" take the new mode; all other entries are saved
        // unchanged.
        mAlbumBusModelInfo?.getVideoPropertieList()?.forEach {
            if (it.AlbumType == "1") {
                it.videoMode = mode
            }
        }
        val jsonBuss = Gson().toJson(mAlbumBusModelInfo)
        HmSdk.sdkInstance.newIoTInstance().setInIoTBuss(mDeviceId, AIIoTTypeEnum.AIIOT_TYPE_ALBUM, mAiIotId, jsonBuss, object : IResultCallback {
            override fun onSuccess() {
                val intent = Intent()
                intent.putExtra("album_mode", mode)
                // The caller receives result code 9102 with the chosen mode under "album_mode".
                setResult(9102, intent)
                dismissLoading()
                finish()
            }

            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(ResR.string.save_failed))
                dismissLoading()
                // Restore the previous selection
                if (mode == "2") {
                    vOneCx?.isChecked = true
                    vTwoCx?.isChecked = false
                } else {
                    vOneCx?.isChecked = false
                    vTwoCx?.isChecked = true
                }
            }
        })
    }

    override fun initData() {
        mDeviceId = intent.getStringExtra("deviceId") ?: ""
        val albumMode = intent.getStringExtra("album_mode") ?: "1"
        mMode = albumMode
        // Any value other than "2", such as "1" or "3", checks box one.
        vOneCx?.isChecked = albumMode != "2"
        vTwoCx?.isChecked = mMode == "2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    override fun useTranStatusBar(): View? = mViewBind.albumVideoSetTitleBar
}
