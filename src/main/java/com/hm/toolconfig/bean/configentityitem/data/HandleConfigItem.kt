/*
 * Builds the rows of device settings screens as ConfigItemEntity lists, covering online and
 * offline device pages, the album entry, period start and end rows, the PTZ save row and the
 * picture settings page. The online builder returns its list at once and also starts two SDK
 * queries on the injected hmSdk. Their answers reach the caller only through the result callback,
 * tagged with the ConfigType of the row to refresh. Picture rows read camera info from the HmSdk
 * and HMViewerSdk singletons and a stream id kept in MMKV. All labels come from the application
 * context.
 */
package com.hm.toolconfig.bean.configentityitem.data

import com.evlevio.smarthome.viewer.api.HMViewerSdk
import com.evlevio.smarthome.viewer.api.plugin.IHMViewerSdk
import com.evlevio.smarthome.viewer.bean.config.NetworkBean
import com.evlevio.smarthome.viewer.callback.ICurNetWorkCallback
import com.evlevio.smarthome.viewer.callback.IGetTimeZoneCallback
import com.evlevio.smarthome.viewer.constant.IRModeEnum
import com.evlevio.smarthome.viewer.constant.InversionTypeEnum
import com.evlevio.smarthome.viewer.tools.DeviceAbilityTools
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.BaseData
import com.hm.resourcesmodule.R
import com.hm.toolconfig.bean.OrderType
import com.hm.toolconfig.bean.TimeDstUtils
import com.hm.toolconfig.bean.lefttvrightitem.data.LeftTvRightItem
import com.hm.toolconfig.utils.ConfigDeviceUtils
import com.hm.utils.HmLogUtils
import com.tencent.mmkv.MMKV

/**
 * The result callback gets the display text, the ConfigType of the row it belongs to, and a signal
 * level that is 0 unless a Wi‑Fi signal strength is known.
 */
class HandleConfigItem(override val dataInfo: ConfigItemEntity? = null
                       , private val hmSdk: IHMViewerSdk? = null
                       ,private val result:(String?,type:ConfigType,signLevel:Int)->Unit
) :BaseData<ConfigItemEntity>() {

    private val  TAG = "HandleConfigItem"
    private val  context =  BaseApp.app

    /**
     * Returns NAME, WIFI, NETWORK_INFO, TIME, OTHER for a non‑4G device and the same rows without
     * WIFI for a 4G device; WIFI and TIME start with empty values that the callbacks below may
     * fill later.
     */
    fun handleDeviceOnlineConfig(deviceName:String
                                 ,deviceId:String
                                 , sdcard:Boolean
                                 ,isOwner:Boolean
        ) :List<ConfigItemEntity>{
            // If hmSdk is null this query is skipped; a failure is only logged, so the TIME row
            // keeps its empty value.
            hmSdk?.newDeviceOperationInstance()?.getZoneAndTime(deviceId,object : IGetTimeZoneCallback{
                override fun onError(errorCode: Int) {
                    HmLogUtils.d(TAG,"getDeviceConnectWifi onError errorCode:$errorCode ")
                }

                override fun onSuccess(autoSync: Boolean, time: String?, timeZone: Int, dstArea: String?, dstZone: String?) {

                    // A null dstArea sends nothing; otherwise the location text from TimeDstUtils
                    // goes to the TIME row with level 0.
                    dstArea?.let {
                            result
                            .invoke(TimeDstUtils().getDstChangeLocation(it)
                                ,ConfigType.TIME
                                ,0)
                    };
                    HmLogUtils.d(TAG,"getDeviceConnectWifi onError errorCode:$dstZone dst${dstArea} ${time} ${timeZone}")
                }

            })

         hmSdk?.newDeviceOperationInstance()
            ?.getCurNetworkInfo(deviceId,object : ICurNetWorkCallback{
                override fun onSuccess(netWorkInfo: NetworkBean?) {
                    HmLogUtils.d(TAG,"getDeviceConnectWifi onError errorCode:$netWorkInfo")
                    // A missing SSID sends nothing; the device's signal strength is passed as the
                    // level.
                    netWorkInfo?.wifiSSID?.let { result.invoke(it,ConfigType.WIFI,netWorkInfo.signalStrength) }
                }

                override fun onError(errorCode: Int) {
                    HmLogUtils.d(TAG,"getDeviceConnectWifi onError errorCode:$errorCode")
                    // A failed query still labels the WIFI row, with the text "unknown" and level
                    // 0.
                    result.invoke("unknown",ConfigType.WIFI,0)
                }
            });

        // 4G devices get no Wi‑Fi row.
        val is4GDeive = DeviceAbilityTools.is4GDevice(deviceId)
        val wifiSetting =  ConfigItemEntity(deviceId
            ,context.getString(R.string.wifi_setting)
            ,""
            ,0
            ,isOwner
            ,ConfigType.WIFI
            ,OrderType.center,
            sdcard);
        val deviceNameConfig=  ConfigItemEntity(deviceId
            ,context.getString(R.string.device_name_setting)
            ,deviceName
            ,0
            ,isOwner
            ,ConfigType.NAME
            ,OrderType.first
            ,sdcard);
        val networkInfoConfig=  ConfigItemEntity(deviceId
            ,BaseApp.app.getString(R.string.network_info)
            ,""
            ,0
            ,isOwner
            ,ConfigType.NETWORK_INFO
            ,OrderType.center
            ,sdcard);
        val timeConfig=  ConfigItemEntity(deviceId
            ,context.getString(R.string.time_zone_setting)
            ,""
            ,0
            ,isOwner
            ,ConfigType.TIME
            ,OrderType.center
            ,sdcard);
        val otherConfig=  ConfigItemEntity(deviceId
            ,context.getString(R.string.device_other_setting)
            ,""
            ,0
            ,isOwner
            ,ConfigType.OTHER
            ,OrderType.last
            ,sdcard);

        val list =  mutableListOf<ConfigItemEntity>(deviceNameConfig
        ,networkInfoConfig
        ,timeConfig
        ,otherConfig
        );
        if (!is4GDeive){
            // Index 1 places Wi‑Fi right after the device name and before network info.
            list.add(1,wifiSetting)
        }
        return list;
    }

    /**
     * Makes no SDK calls; every row carries the given device state, Wi‑Fi shows the unavailable
     * text, and the network info and time rows are left out.
     */
    fun handleDeviceOfflineConfig(deviceName:String
                                  ,deviceSate:Int
                                  ,deviceId:String
                                  , sdcard:Boolean
                                  ,isOwner:Boolean): List<ConfigItemEntity>{

        val deviceNameConfig=  ConfigItemEntity(
            deviceId
          ,     context.getString(R.string.device_name_setting)
          ,     deviceName
          ,     deviceSate
          ,     isOwner
          ,     ConfigType.NAME
          ,     OrderType.first
          ,     sdcard);
        val wifiSetting =  ConfigItemEntity(deviceId
           ,context.getString(R.string.wifi_setting)
           ,context.getString(R.string.wifi_name_unavailable)
           ,deviceSate
           ,isOwner
           ,ConfigType.WIFI
           ,OrderType.center,
            sdcard);
        val otherConfig=  ConfigItemEntity(deviceId
            ,context.getString(R.string.device_other_setting)
            ,""
            ,deviceSate
            ,isOwner
            ,ConfigType.OTHER
            ,OrderType.last,
           sdcard);
        val list =  listOf(deviceNameConfig
            ,wifiSetting
            ,otherConfig)


        return list;
    }

    /**
     * deviceShare fills the position that the isOwner flag takes in the other builders.
     */
    fun handleDeviceAlbum(deviceId: String,deviceShare:Boolean): ConfigItemEntity{
        return ConfigItemEntity (deviceId
            ,context.getString(R.string.device_album)
            ,context.getString(R.string.device_album_desc)
            , 0
            , deviceShare);
    }

    /**
     * Builds two rows with no device id, START ordered first and END ordered last, both with the
     * owner flag false.
     */
    fun handleAddTime(): List<ConfigItemEntity>{
        val listOf = listOf(ConfigItemEntity(context.getString(R.string.period_start_time)
            ,context.getString(R.string.period_add)
            ,""
            ,0
            ,false
            ,ConfigType.START
            ,OrderType.first),
            ConfigItemEntity(context.getString(R.string.period_end_time)
                ,context.getString(R.string.device_record_setting)
                ,""
                ,0
                ,false
                ,ConfigType.END
                ,OrderType.last))
        return listOf
    }

    /**
     * Builds a single SAVE row ordered alone.
     */
    fun handleDevicePTZConfig(deviceId: String ):List<ConfigItemEntity>{
        val list = listOf(ConfigItemEntity(deviceId
            ,context.getString(R.string.ptz_setting)
            ,""
            , 0
            , false
            , ConfigType.SAVE
            , OrderType.alone));
        return list
    }

    //获取图像设置的子类目
    fun handlePictureSet(deviceId: String): List<Any>{
        // The flip row needs inversion ability 1 and a current inversion type with a vertical bit
        // set.
        var curInversionFlag = false
        val cameraInfo = HmSdk.getSdkInstance().newDeviceConfigInstance()?.getCameraInfo(deviceId)
        curInversionFlag = cameraInfo != null && cameraInfo.getInversionAbility() == 1
        var streamIndexString: String? = ""
        // Without camera info the type is NOT_SUPPORT, and the flag is already false.
        val inversionType =
            cameraInfo?.getCurInversionType() ?: InversionTypeEnum.NOT_SUPPORT.intValue()
        // VERTICAL_UP is tested before VERTICAL_DOWN, so a type with both bits set gets the
        // horizontal label; a type with neither bit clears the flag in also and hides the flip
        // row.
        val flipMode = if (((inversionType and InversionTypeEnum.VERTICAL_UP.intValue()) > 0)) context.getString(R.string.flip_horizontal) //上下翻转
        else if (((inversionType and InversionTypeEnum.VERTICAL_DOWN.intValue()) > 0)) context.getString(R.string.flip_vertical) //翻转180度
        else "".also {
            curInversionFlag = false
        }
        if (curInversionFlag) {
            streamIndexString = flipMode;
        }
        // Holds Any because it mixes ConfigItemEntity rows with a LeftTvRightItem.
        val itemList = ArrayList<Any>()
        if (curInversionFlag) {
            itemList.add(ConfigItemEntity(deviceId, context.getString(R.string.picture_flip), streamIndexString ?: "", 0, false, ConfigType.PICTURE,OrderType.center));
        }


        // A stream count above 1 means a substream exists; otherwise the stored choice is ignored,
        // so a saved id of 1 on a one‑stream camera becomes 0.
        val hasChildStream = (HMViewerSdk.getInstance().newDeviceConfigInstance().getCameraInfo(deviceId)?.streamCount ?: 0) > 1;
        // Stored per device under "streamId" followed by the device id, defaulting to 0.
        var streamId = MMKV.defaultMMKV().getInt("streamId$deviceId", 0)
        if (!hasChildStream) {
            streamId = 0
        }
        streamIndexString = ConfigDeviceUtils.getStreamIndexString(deviceId, streamId);
        // The live quality row is added in every case, whatever the camera supports.
        itemList.add(LeftTvRightItem(context.getString(R.string.live_quality), context.getString(R.string.live_quality_desc), streamIndexString, "1", 2, null, null, streamId));

        //夜视模式
        val irModeEnum = HmSdk.getSdkInstance().newDeviceConfigInstance().getCameraInfo(deviceId)?.curIRWorkMode
        // No camera info, or a mode that getIRModeString does not map, gives an empty value.
        val antiErrorString = irModeEnum?.let { getIRModeString(it) } ?: "";
        // A null hmSdk or missing lamp info leaves this null, which hides the night vision row.
        var uiSupportFlag = hmSdk?.newDeviceConfigInstance()?.getInfraredLampInfo(deviceId)?.uiSupportFlag

        if (uiSupportFlag == 1) {
            itemList.add(ConfigItemEntity(deviceId,  context.getString(R.string.night_vision) , antiErrorString, 0, false, ConfigType.PICTURE,OrderType.center));
        }
        if (cameraInfo != null && cameraInfo.supportAntiFlickerAbility()) {
            // The value is the current scan frequency followed by HZ, so 50 shows as "50HZ".
            itemList.add(ConfigItemEntity(deviceId,  context.getString(R.string.anti_flicker) , "${cameraInfo.getCurScanFrequency()}HZ", 0, false, ConfigType.ANTI_FLICKER,OrderType.center));
        }

        val supportPrivacyMaskAbility = cameraInfo?.isSupportPrivacyMaskAbility;
        // A null ability is treated as unsupported.
        if (supportPrivacyMaskAbility != null && supportPrivacyMaskAbility) {
            itemList.add(ConfigItemEntity(deviceId,  context.getString(R.string.privacy_area) , "", 0, false, ConfigType.PRIVACY,OrderType.center));
        }
        return itemList;

    }

    /**
     * Maps IR, FULLCOLOR and AUTO to their night mode labels; any other mode yields an empty
     * string.
     */
    private fun getIRModeString(irModeEnum: IRModeEnum): String {
        when(irModeEnum){
            IRModeEnum.IR -> {
                return BaseApp.app.getString(R.string.night_effect_ir)
            }
            IRModeEnum.FULLCOLOR -> {
                return BaseApp.app.getString(R.string.night_effect_color)
            }
            IRModeEnum.AUTO -> {
                return BaseApp.app.getString(R.string.night_mode_auto)
            }
            else -> {
                return ""
            }
        }
    }


}
