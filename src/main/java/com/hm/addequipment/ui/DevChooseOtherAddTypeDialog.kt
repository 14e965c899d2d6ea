/*
 * Centre popup that offers three other ways to add a device. Each one routes through JumpManager
 * to its page and then dismisses the popup.
 */
package com.hm.addequipment.ui

import android.content.Context
import com.hm.addequipment.R
import com.hm.addequipment.databinding.ChooseOtherAddTypeLayoutBinding
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withBoolean
import com.lxj.xpopup.core.CenterPopupView

/**
 * description:选择其他的添加方式
 */
class DevChooseOtherAddTypeDialog(context: Context) : CenterPopupView(context) {
    private lateinit var mBinding: ChooseOtherAddTypeLayoutBinding

    override fun getImplLayoutId(): Int {
        return R.layout.choose_other_add_type_layout
    }

    override fun onCreate() {
        super.onCreate()
        // contentView holds the impl layout only after super.onCreate, so the binding has to
        // follow it.
        mBinding =  ChooseOtherAddTypeLayoutBinding.bind(contentView)

        mBinding.apAddTv.setOnClickListener {
            //AP添加
            go(JumpManager.instance.build("/add_device/add_device_ap_activity"))
            dismiss()
        }

        mBinding.qrWifiAddTv.setOnClickListener {
            //二维码添加
            go(JumpManager.instance.build("/add_device/add_device_qr_connect_activity"))
            dismiss()
        }

        mBinding.qr4GAddTv.setOnClickListener {
            //4G摄像头添加
            go(JumpManager.instance.build("/add_device/scan_qr_code_activity").withBoolean("add4GDevice", true))
            dismiss()
        }
    }
}
