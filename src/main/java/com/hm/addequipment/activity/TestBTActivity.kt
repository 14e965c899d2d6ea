/*
 * Test screen for a Bluetooth-added device, driven from buttons. btn1 asks the audio manager for
 * the sound files stored on the device held in deviceId. btn5 looks up the group of a different
 * fixed device and removes that device from it. Each call creates its own manager from HmSdk, and
 * this screen keeps no manager alive for onDestroy to release.
 */
package com.hm.addequipment.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.evlevio.smarthome.viewer.bean.config.RingFileBn
import com.evlevio.smarthome.viewer.callback.IGetSoundListCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.hm.HmSdk
import com.hm.addequipment.databinding.ActivityBtTestBinding

class TestBTActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityBtTestBinding

    /**
     * btn1 uses this fixed id. btn5 uses its own literal instead.
     */
    private val deviceId = "12000101811f6986"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBtTestBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        mBinding.btn1.setOnClickListener {
            HmSdk.sdkInstance.newAudioManager()
                    .getSoundList(deviceId, object :IGetSoundListCallback{
                        // The device's total and free space come back along with the list. The
                        // list itself is nullable, so toString yields "null" when no list is
                        // delivered.
                        override fun onGetSoundList(
                            totalSpace: Int,
                            freeSpace: Int,
                            soundList: MutableList<RingFileBn>?
                        ) {
                            val toString = soundList.toString()
                        }

                        override fun onError(errorCode: Int) {

                        }
                    })
        }

        mBinding.btn2.setOnClickListener {
        }

        mBinding.btn3.setOnClickListener {
        }

        mBinding.btn4.setOnClickListener {
        }

        mBinding.btn5.setOnClickListener {
            // Filled from the server-side device list below; removeDevice receives it whether or
            // not a match was found.
            var groupId = ""
            val queryDeviceFromServer =
                HmSdk.sdkInstance.newGroupManager().getDeviceList()
            queryDeviceFromServer.forEach {
                // Every entry is checked, so the last entry with this id sets groupId.
                if (it.deviceId == "13000164c00002f3") groupId = it.groupId
            }
            HmSdk.sdkInstance.newGroupManager()
                .removeDevice(groupId, "13000164c00002f3", object : IResultCallback {
                    override fun onSuccess() {
                    }

                    override fun onError(errorCode: Int) {
                    }

                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
