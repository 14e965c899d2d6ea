/*
 * Scans QR codes from the camera or from a gallery image and turns a recognized add-device code
 * into navigation to the matching add-device screen, or into a license-based device add. Camera
 * results arrive through handleResult from the base class; gallery images are decoded on a
 * DecodeImageThread and the result is passed to handleDecode. handleResult accepts only codes
 * containing "f=40" or "f=41" and no "flag=", and parses them with handleF4041 into an add-device
 * type and a link-way bit mask. Rejected codes and license outcomes that keep the user here call
 * barcodeView?.resume() so scanning continues. Events from the view model can also finish the
 * screen or resume scanning, and onDestroy turns the torch off, pauses the scanner and releases
 * the license manager.
 */
package com.hm.addequipment.activity

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.hm.base.utils.ex.DIY_STATUS_BAR
import decode.ImageDecodeListener
import decode.DecodeImageThread
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.google.zxing.Result
import com.hm.addequipment.R as AddEquipmentR
import com.hm.addequipment.bean.handleF4041
import com.hm.addequipment.databinding.ActivityCaptureBinding
import com.hm.addequipment.viewmodel.CaptureEvent
import com.hm.addequipment.viewmodel.CaptureViewModel
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withString
import com.hm.resourcesmodule.R
import com.hm.saas.activator.license.HMLicenseAddManager
import com.hm.saas.activator.license.ILicenseAddDeviceListener
import com.hm.toolconfig.bean.CenterPopConfig
import com.hm.toolconfig.pop.HmCenterPop
import com.hm.toolconfig.pop.HmCenterPopOneButton
import com.hm.toolconfig.pop.OnPopupResultListener
import com.hm.toolconfig.utils.BasePermissionCB
import com.hm.toolconfig.utils.PermissionExt
import com.hm.utils.HmLogUtils
import com.hm.utils.delay
import com.hm.widget.toast.HmToast
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zxing.BaseCaptureActivity

class CaptureActivity : BaseCaptureActivity<CaptureViewModel, ActivityCaptureBinding>() {

    /**
     * This flag is the only record of the torch state. It starts false, so the first tap on the
     * light button turns the torch on.
     */
    private var isOpenTorchMode: Boolean = false

    override var TAG = "CaptureActivity"

    /**
     * album result
     */
    private val albumResult =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            val data = result.data
            // A cancelled picker returns no Intent, so nothing is decoded and no message is shown.
            if (data != null) {
                try {
                    // Decoding runs on its own thread. On success the result goes to handleDecode
                    // inside a delay block on an IO-dispatcher scope; on failure the toast is
                    // shown from a Main-dispatcher scope.
                    val analysis = DecodeImageThread(data.data, object : ImageDecodeListener {
                        override fun onImageDecodeSuccess(rawResult: Result?) {
                            CoroutineScope(Dispatchers.IO).delay {
                                // A null result is dropped with no message.
                                rawResult?.let {
                                    handleDecode(it)
                                }
                            }
                        }

                        override fun onImageDecodeFailed() {
                            CoroutineScope(Dispatchers.Main).delay {
                                HmToast.createToast(getString(R.string.qr_decode_failed))
                            }
                        }
                    })
                    // An exception thrown while building or starting the thread is only printed.
                    analysis.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    /**
     * One manager serves every license add for the life of this screen and is released in
     * onDestroy.
     */
    private val licenseAddManager = HMLicenseAddManager()

    override val barcodeViewViewId: Int
        get() = AddEquipmentR.id.barcodeView

    override val viewfinderViewId: Int
        get() = AddEquipmentR.id.viewFinderView

    override fun statusBarType(): Int {
        return DIY_STATUS_BAR
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This hides the system bars and lays the camera preview out full screen behind them.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).fullScreen(true).fitsSystemWindows(false).init()
        mViewBind.closeIv.setOnClickListener {
            finish()
        }

        // The permission depends on the API level: READ_MEDIA_IMAGES from Android 13 (TIRAMISU)
        // on, READ_EXTERNAL_STORAGE below it.
        mViewBind.openAlbumBtn.setOnClickListener {
            //permission, read album
            PermissionExt.requestPermission(
                this@CaptureActivity,
                BaseApp.app.getString(
                    R.string.qr_camera_permission_content,
                    BaseApp.app.getString(R.string.app_name)
                ),
                BaseApp.app.getString(R.string.qr_scan_permission_content),
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_EXTERNAL_STORAGE else Manifest.permission.READ_MEDIA_IMAGES,
                object : BasePermissionCB() {
                    // The picker is launched only after the permission to read pictures is granted.
                    override fun onAllGrant() {
                        albumResult.launch(
                            Intent(
                                Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            )
                        )
                    }
                }
            )
        }

        mViewBind.openLightBtn.setOnClickListener {
            // The flag is flipped before the branch, so the branch acts on the new state. From
            // false, a tap sets it to true, turns the torch on and switches to the "on" background
            // and icon.
            isOpenTorchMode = !isOpenTorchMode
            if (isOpenTorchMode) {
                barcodeView?.setTorchOn()
                mViewBind.openLightBtn.setBackgroundResource(R.drawable.bg_torch_on)
                mViewBind.openLightIv.setImageResource(R.drawable.ic_torch_on)
            } else {
                barcodeView?.setTorchOff()
                mViewBind.openLightBtn.setBackgroundResource(R.drawable.bg_torch_off)
                mViewBind.openLightIv.setImageResource(R.drawable.ic_torch_off)
            }
        }

    }

    override fun handleResult(codeStr: String) {
        HmLogUtils.i(TAG, "QR code = $codeStr")
        try {
            // This check runs first, so a code that holds both "flag=" and "f=40" is still
            // rejected.
            if (codeStr.contains("flag=")) {
                invalidCodeHandle()
                return
            }


            // These are plain substring checks, so a code containing "f=401" also passes, because
            // it contains "f=40".
            if (!codeStr.contains("f=40") && !codeStr.contains("f=41")) {
                invalidCodeHandle()
                return
            }

            val handleF4041 = handleF4041(codeStr)
            val addDeviceType = handleF4041.addDeviceType
            val linkWay = handleF4041.linkWay

            // Each exact type value routes directly and returns: 1 opens AP pairing, 8 opens QR
            // connect, 256 opens Bluetooth search and 32 adds by license. Only -1 falls through to
            // the link-way check, and any other value is rejected.
            when (addDeviceType) {
                -1 -> {
                    // no add-device type given, decided by the link way below
                }
                /* enter add device by ap */
                1 -> {
                    JumpManager.instance.build("/add_device/add_device_ap_activity").go()
                    return
                }
                8 -> {
                    JumpManager.instance.build("/add_device/add_device_qr_connect_activity").go()
                    return
                }
                256 -> {
                    JumpManager.instance.build("/add_device/add_device_search_bt_activity").go()
                    return
                }
                32 -> {
                    addDeviceByLicense(handleF4041.license)
                    return
                }
                else -> {
                    invalidCodeHandle()
                    return
                }
            }


            //no the type of add device, after get the type of link way
            if (handleF4041.linkWay != -1) {
                // The bits are tested in a fixed order: 1, 8, 0x100 (256), then 0x20 (32). With
                // linkWay 9 (1 or 8), only the AP screen opens. With linkWay 288 (0x100 or 0x20),
                // only Bluetooth search runs.
                if ((linkWay and 1) == 1) {
                    JumpManager.instance.build("/add_device/add_device_ap_activity").go()
                } else if ((linkWay and 8) == 8) {
                    JumpManager.instance.build("/add_device/add_device_qr_connect_activity").go()
                } else if ((linkWay and 0x100) == 0x100) {
                    JumpManager.instance.build("/add_device/add_device_search_bt_activity").go()
                } else if ((linkWay and 0x20) == 0x20) {
                    addDeviceByLicense(handleF4041.license)
                } else {
                    invalidCodeHandle()
                }
            } else {
                // Reached when both the type and the link way are -1, so nothing says how to add
                // the device.
                invalidCodeHandle()
            }
        } catch (e: Exception) {
            // An exception here is only printed. There is no toast and no barcodeView?.resume()
            // call.
            e.printStackTrace()
        }
    }

    override fun createObserver() {
        super.createObserver()
        lifecycleScope.launch {
            // The events are collected while the activity is at least CREATED, and collection is
            // cancelled when it is destroyed.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                mViewModel.events.collect {
                    when (it) {
                        CaptureEvent.FinishAct -> {
                            finish()
                        }
                        /**
                         * request failure
                         */
                        CaptureEvent.RequestFailure -> {
                            /*resume scanner*/
                            barcodeView?.resume()
                        }
                    }
                }
            }
        }
    }

    /**
     * add license
     */
    private fun addDeviceByLicense(license: String){
        // Every listener callback below dismisses this loading indicator before it does anything
        // else.
        showLoading()
        licenseAddManager.addDevice(license,object :ILicenseAddDeviceListener{
            override fun addDeviceToGroupSuccess(
                deviceId: String,
                groupId: String
            ) {
                dismissLoading()

                HmToast.createToast(BaseApp.app.getString(R.string.qr_add_success))
                // On success the new deviceId goes to the success screen as a string extra, and
                // this screen finishes, so back navigation does not return to the scanner.
                JumpManager.instance.build("/add_device/add_device_success_activity")
                    .withString("deviceId", deviceId).go()
                finish()
            }

            override fun onAddedByOther(deviceId: String, otherOwnerId: String?, otherNickName: String?) {
                //other user has added device
                dismissLoading()
                // The popup is only informational. Scanning resumes right after it is shown,
                // without waiting for the user to close it.
                XPopup.Builder(this@CaptureActivity).asCustom(
                    HmCenterPopOneButton(this@CaptureActivity, false, CenterPopConfig(
                        content = BaseApp.app.getString(R.string.qr_device_added_by_other),
                        rightText = BaseApp.app.getString(R.string.got_it)))
                ).show()
                barcodeView?.resume()
            }

            override fun onAddedBySelf(deviceId: String) {
                dismissLoading()
                // This case is handled the same way as a device added by another user, with a
                // different message.
                XPopup.Builder(this@CaptureActivity).asCustom(
                    HmCenterPopOneButton(this@CaptureActivity, false, CenterPopConfig(
                        content = BaseApp.app.getString(R.string.qr_device_added_by_self),
                        rightText = BaseApp.app.getString(R.string.got_it)))
                ).show()
                barcodeView?.resume()
            }

            override fun onError(errorCode: Int) {
                //add device fail
                dismissLoading()
                // "Retry" only resumes the scanner, so the user must scan again before addDevice
                // runs again. "Cancel" closes the screen.
                XPopup.Builder(this@CaptureActivity).asCustom(
                    HmCenterPop(this@CaptureActivity, CenterPopConfig(
                        content = BaseApp.app.getString(R.string.qr_add_device_failed),
                        leftText = BaseApp.app.getString(R.string.cancel),
                        rightText = BaseApp.app.getString(R.string.retry),
                        resultListener = object : OnPopupResultListener {
                            override fun onCancel() {
                                finish()
                            }

                            override fun onConfirm() {
                                barcodeView?.resume()
                            }
                        }))
                ).show()
            }

        })
    }

    /**
     * invalid code handle
     */
    private fun invalidCodeHandle() {
        // Showing the toast and then resuming lets the scanner decode the next frame instead of
        // staying paused on the rejected code.
        HmToast.createToast(getString(R.string.qr_code_unrecognized))
        barcodeView?.resume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The torch is switched off and the scanner paused here, after super.onDestroy(), and then
        // the license manager is released.
        barcodeView?.setTorchOff();
        barcodeView?.pause()
        licenseAddManager.release()
    }

}
