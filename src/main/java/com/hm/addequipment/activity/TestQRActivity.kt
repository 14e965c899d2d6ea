/*
 * Test screen for checking a device by license before adding it. btn2 asks the user info manager
 * for a device's status by its license. The result comes back as the device id, a status enum,
 * owner id and nickname, or as an error code. The other buttons' handlers contain no statements.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.evlevio.smarthome.viewer.constant.DeviceStatusEnum
import com.hm.HmSdk
import com.hm.addequipment.databinding.ActivityQrTestBinding
import com.hm.saas.callback.IQueryDeviceStatusListener
import com.hm.saas.constant.IDTypeEnum

class TestQRActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityQrTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityQrTestBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBinding.btn1.setOnClickListener {

        }

        mBinding.btn2.setOnClickListener {
            // IDTypeEnum.LICENSE marks the string as a license rather than a device id. The
            // outcome arrives only through the listener: getDeviceStatusInfo carries its own
            // errorCode alongside the owner fields, while onError carries only a code.
            HmSdk.sdkInstance.newUserInfoManager().queryDeviceStatusById(IDTypeEnum.LICENSE,"LNRHMY25091801ON",object : IQueryDeviceStatusListener{
                override fun getDeviceStatusInfo(
                    errorCode: Int,
                    deviceId: String,
                    deviceStatus: DeviceStatusEnum,
                    ownerId: String,
                    nickName: String
                ) {
                }

                override fun onError(errorCode: Int) {

                }

            })

        }

        mBinding.btn3.setOnClickListener {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
