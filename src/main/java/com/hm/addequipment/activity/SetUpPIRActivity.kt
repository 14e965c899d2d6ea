/*
 * Shows a device's PIR detection sensitivity on a five-step seek bar and lets the user change it.
 * initView creates the PirDetectHelper and asks it to load the current settings; only on success
 * does initFiveBar draw the bar from pirSensitivity. When the user releases the bar, the progress
 * is rounded to one of the five SensitivityFiveRange steps, the view is redrawn and that step is
 * saved. A successful save redraws everything from the helper again. The confirm button saves
 * nothing itself and moves on with checkCloudOrJumpToMain, and the helper is released in
 * onDestroy.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.SensitivityFiveRange
import com.hm.addequipment.databinding.ActivitySetUpPirBinding
import com.hm.addequipment.utlis.checkCloudOrJumpToMain
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.pass.utils.PirDetectHelper
import com.hm.resourcesmodule.R
import com.hm.toolconfig.databinding.DetectSensitivityFiveItemBinding
import com.hm.widget.toast.HmToast

class SetUpPIRActivity : BaseActivity<BaseViewModel, ActivitySetUpPirBinding>() {
    /**
     * Maps a stored int to its range, then sets the bar position, the icon and the five points.
     * Each step up lights one more point, from only point1 at LOWEST to all five at HIGHEST. A
     * value that matches none of the five branches leaves the view unchanged.
     */
    private fun bindFiveSensitivity(mBinding: DetectSensitivityFiveItemBinding, sensitivityInt: Int) {
        val sensitivityFiveRange = SensitivityFiveRange.valueOfInt(sensitivityInt)
        if (sensitivityFiveRange == SensitivityFiveRange.LOWEST)         {
            mBinding.seekBar.progress = 0
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_0)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivityFiveRange == SensitivityFiveRange.LOW)         {
            mBinding.seekBar.progress = 25
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_25)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivityFiveRange == SensitivityFiveRange.MIDDLE)         {
            mBinding.seekBar.progress = 50
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_50)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivityFiveRange == SensitivityFiveRange.HIGH)         {
            mBinding.seekBar.progress = 75
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_75)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_off)
        } else if (sensitivityFiveRange == SensitivityFiveRange.HIGHEST)         {
            mBinding.seekBar.progress = 100
            mBinding.sensitivityIv.setImageResource(R.mipmap.ic_sensitivity_100)
            mBinding.point1.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point2.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point3.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point4.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
            mBinding.point5.setBackgroundResource(R.drawable.bg_sensitivity_point_on)
        }
    }

    /**
     * Returns a new callback for each save. On failure it shows a toast and leaves the bar where
     * the user dropped it. On success it calls initFiveBar, which redraws from the helper's
     * pirSensitivity and attaches the listener again.
     */
    private fun getCommandsCB(): IResultCallback {
       return object : IResultCallback {
            override fun onError(errorCode: Int) {
                HmToast.createToast(getString(R.string.setting_failed))
                dismissLoading()
            }

            override fun onSuccess() {
                initFiveBar()
                dismissLoading()
            }

        } 
    }

    private fun initFiveBar() {
        mViewBind.sensitivityRoot.titleTv.setText(BaseApp.app.getString(R.string.detect_sensitivity))
        bindFiveSensitivity(mViewBind.sensitivityRoot, detectHelper.pirSensitivity.intValue())
        // Only the release of the thumb is handled, so dragging sends no command until the finger
        // lifts.
        mViewBind.sensitivityRoot.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                onFiveBarItemStopTrackingTouch(
                    mViewBind.sensitivityRoot.seekBar.progress,
                    mViewBind.sensitivityRoot
                )
            }

        })
    }

    /**
     * Picks the lowest range whose int value is at or above progress, or HIGHEST when progress is
     * above HIGH's value. For example, a progress above MIDDLE's value but not above HIGH's gives
     * HIGH and moves the bar to 80. The bar is then set once more by bindFiveSensitivity for the
     * same range.
     */
    private fun onFiveBarItemStopTrackingTouch(progress: Int, itemBinding: DetectSensitivityFiveItemBinding) {
        var newRange = SensitivityFiveRange.HIGHEST
        if (progress <= SensitivityFiveRange.HIGH.intValue()) {
            newRange = SensitivityFiveRange.HIGH
            if (progress <= SensitivityFiveRange.MIDDLE.intValue()) {
                newRange = SensitivityFiveRange.MIDDLE
                if (progress <= SensitivityFiveRange.LOW.intValue()) {
                    newRange = SensitivityFiveRange.LOW
                    if (progress <= SensitivityFiveRange.LOWEST.intValue()) {
                        newRange = SensitivityFiveRange.LOWEST
                        itemBinding.seekBar.progress = 20
                    } else {
                        itemBinding.seekBar.progress = 40
                    }
                } else {
                    itemBinding.seekBar.progress = 60
                }
            } else {
                itemBinding.seekBar.progress = 80
            }
        } else {
            itemBinding.seekBar.progress = 100
        }
        // The view is redrawn from the chosen range before the save answers, so it shows the new
        // step even if the save later fails.
        bindFiveSensitivity(itemBinding, newRange.intValue())
        saveSensitivity(newRange)
    }

    private fun saveSensitivity(sensitivity: SensitivityFiveRange) {
        // The loading indicator stays up until the callback from getCommandsCB runs.
        showLoading()
        detectHelper.saveSensitivity(sensitivity, getCommandsCB())
    }

    private var deviceId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?: ""
        // Leaves without saving anything, because each release of the bar has already sent its own
        // save.
        mViewBind.confirmBtn.setOnClickListener {
            checkCloudOrJumpToMain(deviceId)
        }
        // Must be assigned before initDetect runs, since initFiveBar, saveSensitivity and
        // onDestroy all read this lateinit field.
        detectHelper = PirDetectHelper(deviceId)
        showLoading()
        // On failure the bar is never set up or given a listener, so the user can only confirm and
        // move on.
        detectHelper.initDetect(object : IResultCallback {
            override fun onError(errorCode: Int) {
                dismissLoading()
                HmToast.createToast(getString(R.string.detect_load_failed))
            }

            override fun onSuccess() {
                dismissLoading()
                initFiveBar()
            }

        })
    }

    /**
     * Assigned only in initView. Reading it before that point throws, because the field is
     * lateinit.
     */
    private lateinit var detectHelper: PirDetectHelper

    override fun onDestroy() {
        super.onDestroy()

        // Releases the helper created in initView.
        detectHelper.onDestroy()
    }

    override fun useTranStatusBar(): View? {
        return mViewBind.titleBar
    }
}
