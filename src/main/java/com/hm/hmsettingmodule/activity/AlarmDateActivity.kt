/*
 * Lets the user pick repeat weekdays as a bitmask, starting from the weekFlag extra: Monday is 1,
 * and each later day doubles, up to Sunday at 64. Each toggle click adds or removes its bit
 * through setCheck. The title-bar button calls savaSet, which rejects an empty mask. It then
 * either returns the mask to the caller or, when from_where equals PAGE_ALBUM_WEEK, writes the
 * mask into the device's album IoT business settings through HmSdk before finishing.
 */
package com.hm.hmsettingmodule.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ToggleButton
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.AIIoTTypeEnum
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.google.gson.Gson
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.viewmodel.BaseViewModel
import com.hm.bean.AlbumBusModelInfo
import com.hm.hmsettingmodule.databinding.AlarmdatesettingBinding
import com.hm.resourcesmodule.R
import com.hm.utils.HmLogUtils
import com.hm.widget.toast.HmToast

class AlarmDateActivity : BaseActivity<BaseViewModel, AlarmdatesettingBinding>() {
    private var mFrom = 0
    /**
     * Current mask; setCheck keeps it in step with the toggles.
     */
    var weekFlag = 0
    private var mDeviceId: String = ""
    /**
     * Compared with the from_where extra to choose the album save path.
     */
    val PAGE_ALBUM_WEEK = 0x2710

    override fun initView(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        weekFlag = intent.getIntExtra("weekFlag", 0)
        mFrom = intent.getIntExtra("from_where", 0)
        mDeviceId = intent.getStringExtra("deviceId")?:""

        HmLogUtils.i("dhl", "1 isChecked ${mViewBind.monToggle.isChecked}")

        checkContent(weekFlag)
        mViewBind.alarmDateSetting.showTvButton(true)
        mViewBind.monToggle.setOnClickListener {
            setCheck(mViewBind.monToggle, 1)
        }
        mViewBind.tueToggle.setOnClickListener {
            setCheck(mViewBind.tueToggle, 2)
        }
        mViewBind.wedToggle.setOnClickListener {
            setCheck(mViewBind.wedToggle, 4)
        }
        mViewBind.thuToggle.setOnClickListener {
            setCheck(mViewBind.thuToggle, 8)
        }
        mViewBind.friToggle.setOnClickListener {
            setCheck(mViewBind.friToggle, 16)
        }
        mViewBind.satToggle.setOnClickListener {
            setCheck(mViewBind.satToggle, 32)
        }
        mViewBind.sunToggle.setOnClickListener {
            setCheck(mViewBind.sunToggle, 64)
        }
        mViewBind.alarmDateSetting.setTvButtonClickListener { savaSet() }
        HmLogUtils.i("dhl", "2 isChecked ${mViewBind.monToggle.isChecked}")
    }

    /**
     * Each clear bit unchecks its toggle; a set bit leaves the toggle in the state the layout gave
     * it.
     */
    private fun checkContent(mWeekFlag: Int) {
        weekFlag = intent.getIntExtra("weekFlag", 0)
        if ((mWeekFlag and 0x01) == 0) {
            mViewBind.monToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x02) == 0) {
            mViewBind.tueToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x04) == 0) {
            mViewBind.wedToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x08) == 0) {
            mViewBind.thuToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x010) == 0) {
            mViewBind.friToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x020) == 0) {
            mViewBind.satToggle.setChecked(false)
        }
        if ((mWeekFlag and 0x040) == 0) {
            mViewBind.sunToggle.setChecked(false)
        }
    }

    private fun savaSet() {
        if (weekFlag == 0) {
            HmToast.createToast(getString(R.string.select_repeat_day_first))
            return
        }
        if(mFrom == PAGE_ALBUM_WEEK){
            setBussInfo(weekFlag)
            return
        }
        val intent = Intent()
        intent.putExtra("weekFlag", weekFlag)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Reads the album model stored for this device and replaces the first timer policy's Week with
     * the mask as a decimal string, so Monday plus Friday, 17, becomes "17". It then writes the
     * JSON back. With no stored IoT info it only hides the loading view, and nothing is saved.
     */
    private fun setBussInfo(week: Int) {
        showLoading()
        var busBean: AlbumBusModelInfo? = AlbumBusModelInfo().setDid(mDeviceId)
        var iotType: AIIoTTypeEnum = AIIoTTypeEnum.AIIOT_TYPE_ALBUM
        val manager = HmSdk.getSdkInstance().newIoTInstance()
        var innerIoTBean = manager.getInnerIotInfo(mDeviceId, iotType)
        if (innerIoTBean != null) {
            if (!TextUtils.isEmpty(innerIoTBean?.buss)) {
                // The stored settings replace the blank model, which only carries the device id.
                busBean = JsonSerializer.deSerialize(innerIoTBean.buss, AlbumBusModelInfo::class.java)
            }
            busBean!!.PhotoProperties.TimerPolicys[0].Week = week.toString()
            var busStr: String? = Gson().toJson(busBean)
            HmSdk.getSdkInstance().newIoTInstance().setInIoTBuss(
                mDeviceId, iotType,
                innerIoTBean.ioTId,
                busStr,
                object : IResultCallback {
                    override fun onSuccess() {
                        dismissLoading()
                        val intent = Intent()
                        intent.putExtra("weekFlag", week)
                        // Success returns the mask with result code 9 * 1000 + 104 = 9104 rather
                        // than RESULT_OK.
                        setResult(9 * 1000 + 104, intent)
                        finish()
                    }

                    // On failure the page stays open, so the save button can be pressed again.
                    override fun onError(errorCode: Int) {
                        HmToast.createToast(getString(R.string.save_failed))
                        dismissLoading()
                    }

                })
        }else{
            dismissLoading()
        }
    }

    /**
     * ToggleButton flips its checked state before the click listener runs, so isChecked is already
     * the new state. Unchecking Tuesday from mask 3 gives 1, and checking it again gives 3.
     */
    private fun setCheck(toggleBtn: ToggleButton, value: Int) {
        HmLogUtils.i("dhl", "setCheck $value isChecked == ${toggleBtn.isChecked} isSelected = ${toggleBtn.isSelected}")
        if (!toggleBtn.isChecked) {
            toggleBtn.setChecked(false)
            weekFlag = weekFlag - value
        } else {
            toggleBtn.setChecked(true)
            weekFlag += value
        }

    }

    override fun useTranStatusBar(): View? {
        return mViewBind.alarmDateSetting
    }

}
