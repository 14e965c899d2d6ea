/*
 * Shows a device's picture settings in a single-column list and applies the changes the user makes
 * there. initView reads deviceId from the intent, builds the adapter and its click handlers,
 * registers for view-model events, and then asks the view model for the data. The ShowPictureView
 * event fills the adapter. Stream quality is picked in a popup dialog, the scan frequency is set
 * through HmSdk and then read back, and flipping goes through the view model. The night-mode
 * result arrives through onActivityResult.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.base.constant.IntentCode
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.hmsettingmodule.adapter.DevicePictureAdapterClick
import com.hm.hmsettingmodule.adapter.PictureSetAdapter
import com.hm.hmsettingmodule.databinding.ActivityPictureSetBinding
import com.hm.hmsettingmodule.viewmodel.PictureSetEvent
import com.hm.hmsettingmodule.viewmodel.PictureSetViewModel
import com.hm.resourcesmodule.R
import com.hm.toolconfig.pop.ChangeVideoStreamIndexDialog
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.widget.toast.HmToast

//画面设置
class PictureSetActivity :
    BaseActivity<PictureSetViewModel, ActivityPictureSetBinding>() {
    private lateinit var pictureSetAdapter: PictureSetAdapter
    /**
     * Empty when the intent has no "deviceId" extra; every device call on this screen uses it.
     */
    private var deviceId = ""

    private fun initRecyclerViews() {
        mViewBind.pictureSetRv.run {
            pictureSetAdapter = PictureSetAdapter(this@PictureSetActivity)
            val manager =
                GridLayoutManager(context, 1)
            // With a span count of one, returning 1 gives every item a full row.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    pictureSetAdapter.getItemViewType(position)
                    return 1
                }
            }
            layoutManager = manager
            adapter = pictureSetAdapter
            pictureSetAdapter
                .clickListener = (object :
                    DevicePictureAdapterClick {
                    override fun chooseStreamIndex(streamIndex: Int) {
                        //选择实时画面清晰度
                        val streamIndexData = ConfigDeviceUtils.getStreamIndexDataList(deviceId, streamIndex)
                        // Picking an option reloads all picture data through the view model.
                        XPopup.Builder(this@PictureSetActivity)
                            .asCustom(ChangeVideoStreamIndexDialog(this@PictureSetActivity, BaseApp.app.getString(R.string.video_stream_index_title),streamIndexData ,deviceId, ChangeVideoStreamIndexDialog.TYPE_LIVE_CLARITY) { _, _ ->

                                //画质显示
                                mViewModel.initPictureSetData(deviceId)

                            })
                            .show()
                    }

                    override fun changeScanFrequency(scanFrequency: Int) {
                        showLoading()
                        HmSdk.getSdkInstance().newIoTInstance().setCamScanFreQuery(deviceId, scanFrequency,
                            object : IResultCallback {
                                override fun onSuccess() {
                                    // The label comes from the camera info read after success, not
                                    // from the requested value; for example, a reported 50 shows
                                    // as "50HZ".
                                    val cameraInfo =HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId)
                                    pictureSetAdapter.upgradeAntiFlicker("" + cameraInfo.getCurScanFrequency() + "HZ")
                                    dismissLoading()
                                }

                                // On failure the adapter is left unchanged and a toast is shown.
                                override fun onError(errorCode: Int) {
                                    dismissLoading()
                                    val string: String = getString(R.string.set_scan_frequency_error)
                                    HmToast.createToast(string)
                                }

                            })
                    }

                    override fun pictureFlip(entity: String) {
                        //镜像
                        mViewModel.setPictureDirection(deviceId,entity) {
                            val string: String = getString(R.string.picture_flip_toast)
                            HmToast.createToast(string)
                        }
                    }

                })
        }
    }

    private fun observeViewModel() {
        // ShowPictureView replaces the adapter items unless its list is null, and
        // UpgradePictureState passes the new state to the adapter.
        mViewModel.handleEvent {
            when (it) {
                is PictureSetEvent.ShowPictureView -> {

                    it.pictureData.dataList?.let {
                        pictureSetAdapter.setItems(it)
                    }
                }

                is PictureSetEvent.UpgradePictureState -> {

                    pictureSetAdapter.upgradePictureState(it.state, true)
                }

            }
        }
    }

    /**
     * Order matters here: the lateinit adapter must exist before any event arrives, and the
     * observer is registered before the data request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        initRecyclerViews()
        observeViewModel()
        mViewModel.initPictureSetData(deviceId)
    }

    override fun useTranStatusBar(): View {
        return mViewBind.pictureSetTitle
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK night-mode request that carries a "deviceNightMode" string updates the
        // adapter; anything else is ignored.
        if (requestCode == IntentCode.nightMode && resultCode == RESULT_OK) {
            data?.getStringExtra("deviceNightMode")?.let {
                pictureSetAdapter.upgradeNightMode(it)
            }
        }
    }
}
