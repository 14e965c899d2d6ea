/*
 * Shows network details for one device. initView sets up the list and creates a low-power awake
 * helper for the device id. requestNet then shows a loading indicator, wakes the device, and asks
 * the SDK for its current network info only after the wake succeeds. netWorkUI turns the returned
 * NetworkBean into title/value rows, chosen by network type, for NetWorkInfoAdapter. Each callback
 * outcome dismisses the loading indicator, and failures show the same load-failed toast. The
 * helper is released in onDestroy.
 */
package com.hm.hmsettingmodule.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.business.impl.NativeInternal
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IResultCallback
import com.evlevio.smarthome.viewer.constant.NetWorkTypeEnum
import com.evlevio.smarthome.viewer.util.DeviceLowPowerAwakeHelper
import com.hm.HmSdk
import com.hm.base.BaseActivity
import com.hm.base.BaseApp
import com.hm.base.viewmodel.BaseViewModel
import com.hm.hmsettingmodule.databinding.ActNetWorkInfoBinding
import com.hm.resourcesmodule.R
import com.hm.widget.toast.HmToast

class NetWorkInfoActivity : BaseActivity<BaseViewModel, ActNetWorkInfoBinding>(){

    private var deviceId =""
    /**
     * Created with the activity, so initView attaches it once and later netWorkUI calls only
     * replace its data.
     */
    private val mAdapter = NetWorkInfoAdapter()
    /**
     * Created in initView; the ?. in onDestroy skips release when it was never created.
     */
    private var awakeHelper: DeviceLowPowerAwakeHelper? = null

    override fun useTranStatusBar(): View {
        return mViewBind!!.titleBar
    }

    override fun initView(savedInstanceState: Bundle?) {
        deviceId = intent.getStringExtra("deviceId") ?:""
        mViewBind!!.wifiDetailRV.layoutManager = LinearLayoutManager(this@NetWorkInfoActivity)
        mViewBind!!.wifiDetailRV.adapter = mAdapter
        awakeHelper = DeviceLowPowerAwakeHelper(deviceId)
        requestNet()

    }

    private fun requestNet() {
        showLoading()
        // The network query is nested in the wake success callback, so it is sent only after the
        // device reports awake.
        awakeHelper?.awakeDevice(true, object: IResultCallback {
            override fun onSuccess() {
                HmSdk.sdkInstance.newDeviceOperationInstance().getCurNetworkInfo(deviceId, object: ICurNetWorkCallback {
                    override fun onSuccess(netWorkInfo: NetworkBean?) {
                        // A null bean counts as a failure and gets the same toast as an error
                        // code.
                        netWorkInfo?.let {
                            netWorkUI(it)
                        }?:run {
                            HmToast.createToast(BaseApp.app.getString(R.string.network_info_load_failed))
                        }
                        dismissLoading()
                    }
                    // The error code is not shown; every code produces the same generic toast.
                    override fun onError(errorCode: Int) {
                        HmToast.createToast(BaseApp.app.getString(R.string.network_info_load_failed))
                        dismissLoading()
                    }
                })
            }

            // A failed wake ends the request without querying network info.
            override fun onError(errorCode: Int) {
                HmToast.createToast(BaseApp.app.getString(R.string.network_info_load_failed))
                dismissLoading()
            }

        })
    }



    internal fun netWorkUI(netWorkInfo:NetworkBean) {
        val  defaultValue = BaseApp.app.getString(R.string.network_info_default_value)
        val  ipAddress = if (netWorkInfo.ipAddress != null && netWorkInfo.ipAddress!!
                .isNotEmpty() && netWorkInfo.ipAddress != "0.0.0.0"
        ) netWorkInfo.ipAddress!! else defaultValue
        val  mac = if (netWorkInfo.macAddress != null && netWorkInfo.macAddress!!
                .isNotEmpty()
        ) netWorkInfo.macAddress!! else defaultValue
        val  staticIp = BaseApp.app.getString(R.string.network_info_ip_title)
        val  staticIpInfo = NetWorkItem(staticIp, ipAddress)
        val  macT = BaseApp.app.getString(R.string.network_info_mac_title)
        val  macInfo = NetWorkItem(macT, mac)
        // Only a map entry equal to true shows "p2p". An absent key or a false value both show the
        // non-P2P string.
        val  connectionInfoMap =
            NativeInternal.getInstance().deviceP2PStatusMap
        val  connectionStatus: String
        connectionStatus =
            if (connectionInfoMap.containsKey(deviceId)) {
                if (connectionInfoMap[deviceId] == true) {
                    "p2p"
                } else {
                    BaseApp.app.getString(R.string.network_info_non_p2p_value)
                }
            } else {
                BaseApp.app.getString(R.string.network_info_non_p2p_value)
            }

        val  netStatus = NetWorkItem(
            BaseApp.app.getString(R.string.network_info_connection_type_title),
            connectionStatus
        )

        // Which rows appear, and in what order, depends on the network type.
        val lastItems = mutableListOf<NetWorkItem>()

        when (netWorkInfo.netType) {
            // WIFI order: SSID, signal, IP, MAC, connection type, then the coloured state row
            // last.
            NetWorkTypeEnum.WIFI -> {
                val  ssid = BaseApp.app.getString(R.string.network_info_ssid_title)
                val  ssidValue: String = if (netWorkInfo.wifiSSID.isNullOrEmpty()) defaultValue else netWorkInfo.wifiSSID!!
                lastItems.add(NetWorkItem(ssid, ssidValue))
                val  netStrength = BaseApp.app.getString(R.string.network_info_wifi_signal_title)
                val  netStrengthValue = if (netWorkInfo.signalStrength > 0) netWorkInfo.signalStrength
                    .toString() + "%" else defaultValue
                lastItems.add(NetWorkItem(netStrength, netStrengthValue))
                lastItems.add(staticIpInfo)
                lastItems.add(macInfo)
                lastItems.add(netStatus)
                val  connectionStatueValue =
                    BaseApp.app.getString(R.string.network_info_state_value)
                val  connectionStatueTitle =
                    BaseApp.app.getString(R.string.network_info_state_title)
                // Passing a colour overrides NetWorkItem's default value colour for this row only.
                lastItems.add(
                    NetWorkItem(
                        connectionStatueTitle,
                        connectionStatueValue,
                        BaseApp.app.getResources().getColor(R.color.network_info_state_color)
                    )
                )
            }

            // The mobile data value is a fixed "4G" string, not read from the bean. It is followed
            // by signal, IP, MAC and connection type, with no state row.
            NetWorkTypeEnum.SIM -> {
                val  mobileDataName: String = BaseApp.app.getString(R.string.network_info_mobile_data_title)
                val  mobileDataValue = "4G"
                lastItems.add(NetWorkItem(mobileDataName, mobileDataValue))
                val  mobileSignalName = BaseApp.app.getString(R.string.network_info_mobile_signal_title)
                val  mobileSignalValue = if (netWorkInfo.signalStrength > 0) netWorkInfo.signalStrength
                    .toString() + "%" else defaultValue
                lastItems.add(NetWorkItem(mobileSignalName, mobileSignalValue))
                lastItems.add(staticIpInfo)
                lastItems.add(macInfo)
                lastItems.add(netStatus)
            }

            // WIRED puts the coloured state row before the connection type, unlike WIFI, where it
            // comes last.
            NetWorkTypeEnum.WIRED -> {
                lastItems.add(staticIpInfo)
                lastItems.add(macInfo)
                val  stateName = BaseApp.app.getString(R.string.network_info_state_title)
                val  stateValue = BaseApp.app.getString(R.string.network_info_state_value)
                lastItems.add(
                    NetWorkItem(
                        stateName,
                        stateValue,
                        BaseApp.app.getResources().getColor(R.color.network_info_state_color)
                    )
                )
                lastItems.add(netStatus)
            }

            else -> {}
        }
        // Any other net type leaves lastItems empty, so the adapter's data is replaced with an
        // empty list.
        mAdapter.setNewInstance(lastItems)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy so the helper created for this device id does not outlive
        // the activity.
        awakeHelper?.release()
    }
}
