/*
 * Registers the screens of this settings module in a shared route table. load writes one entry per
 * screen into the jumpMap it is given, keyed by a path string, with the activity class to start as
 * the value. The caller owns the map and decides when load runs; this code only fills it. Keys are
 * plain strings, so a screen can be reached only by the exact path written here. Writing a path
 * that is already in the map replaces the earlier class.
 */
package com.hm.hmsettingmodule

import androidx.appcompat.app.AppCompatActivity
import com.hm.base.jump.IJumpModule
import com.hm.hmsettingmodule.activity.AIAlbumActivity
import com.hm.hmsettingmodule.activity.AIDailyAlbumListActivity
import com.hm.hmsettingmodule.activity.AddCustomPeriodActivity
import com.hm.hmsettingmodule.activity.AddCustomPeriodNoEndActivity
import com.hm.hmsettingmodule.activity.AiAlbumSettingActivity
import com.hm.hmsettingmodule.activity.AlarmDateActivity
import com.hm.hmsettingmodule.activity.AlarmRingActivity
import com.hm.hmsettingmodule.activity.AlarmTimePickerActivity
import com.hm.hmsettingmodule.activity.AlbumModeSettingActivity
import com.hm.hmsettingmodule.activity.AudioSettingActivity
import com.hm.hmsettingmodule.activity.BasicDetectActivity
import com.hm.hmsettingmodule.activity.BatteryCustomPeriodActivity
import com.hm.hmsettingmodule.activity.BatterySettingActivity
import com.hm.hmsettingmodule.activity.CustomUploadActivity
import com.hm.hmsettingmodule.activity.DetectAreaActivity
import com.hm.hmsettingmodule.activity.DetectAreaVideoActivity
import com.hm.hmsettingmodule.activity.DetectDurationActivity
import com.hm.hmsettingmodule.activity.DetectListActivity
import com.hm.hmsettingmodule.activity.DeviceDateActivity
import com.hm.hmsettingmodule.activity.DeviceNameActivity
import com.hm.hmsettingmodule.activity.DeviceNotifyActivity
import com.hm.hmsettingmodule.activity.DeviceOtherActivity
import com.hm.hmsettingmodule.activity.DeviceOverViewActivity
import com.hm.hmsettingmodule.activity.DevicePTZActivity
import com.hm.hmsettingmodule.activity.DevicePresetActivity
import com.hm.hmsettingmodule.activity.DeviceSaveActivity
import com.hm.hmsettingmodule.activity.DeviceSdcardActivity
import com.hm.hmsettingmodule.activity.DeviceShareActivity
import com.hm.hmsettingmodule.activity.DeviceShareByAccountActivity
import com.hm.hmsettingmodule.activity.DeviceShareFriendInformationActivity
import com.hm.hmsettingmodule.activity.DeviceShareQRCodeActivity
import com.hm.hmsettingmodule.activity.DeviceTransferActivity
import com.hm.hmsettingmodule.activity.DeviceWifiActivity
import com.hm.hmsettingmodule.activity.FirmwareUpGradeActivity
import com.hm.hmsettingmodule.activity.FishCustomPeriodListActivity
import com.hm.hmsettingmodule.activity.FishDetectActivity
import com.hm.hmsettingmodule.activity.HmImageDetailActivity
import com.hm.hmsettingmodule.activity.LightSetActivity
import com.hm.hmsettingmodule.activity.NetWorkInfoActivity
import com.hm.hmsettingmodule.activity.NightEyesActivity
import com.hm.hmsettingmodule.activity.PIRCustomPeriodListActivity
import com.hm.hmsettingmodule.activity.PIRDetectActivity
import com.hm.hmsettingmodule.activity.PIRDetectDurationActivity
import com.hm.hmsettingmodule.activity.PictureSetActivity
import com.hm.hmsettingmodule.activity.PolicyCustomPeriodListActivity
import com.hm.hmsettingmodule.activity.PrivacyAreaActivity
import com.hm.hmsettingmodule.activity.PrivacyAreaVideoActivity
import com.hm.hmsettingmodule.activity.SdcardRecordingActivity
import com.hm.hmsettingmodule.activity.SettingActivity
import com.hm.hmsettingmodule.activity.SoundAlarmActivity
import com.hm.hmsettingmodule.activity.WaterMarkActivity
import service.ThirdLoginService

/**
 * It keeps no fields, so every call to load writes the same entries.
 */
class SettingJumpModule : IJumpModule{
    /**
     * The keys are all distinct and every write is unconditional, so running load twice on one map
     * leaves it the same as running it once.
     */
    override fun load(
        jumpMap: MutableMap<String, Class<out AppCompatActivity>>,
        jumpServiceMap: MutableMap<String, ThirdLoginService>
    ) {

        // The firmware upgrade screen is the only one under the overview prefix, so callers must
        // use that prefix for it, not the setting prefix.
        jumpMap["/overview/firmware_up_grade_activity"] = FirmwareUpGradeActivity::class.java

        // These two use the short set prefix, not setting. A lookup of
        // "/setting/night_eyes_activity" finds no entry from this module.
        jumpMap["/set/night_eyes_activity"] = NightEyesActivity::class.java
        jumpMap["/set/water_mark_activity"] = WaterMarkActivity::class.java

        // The key for SettingActivity carries a setting_device segment instead of a name taken
        // from the class, so the full path is "/setting/setting_device_activity".
        jumpMap["/setting/setting_device_activity"] = SettingActivity::class.java
        jumpMap["/setting/device_date_activity"] = DeviceDateActivity::class.java
        jumpMap["/setting/device_name_activity"] = DeviceNameActivity::class.java
        jumpMap["/setting/device_other_activity"] = DeviceOtherActivity::class.java
        jumpMap["/setting/device_overview_activity"] = DeviceOverViewActivity::class.java
        jumpMap["/setting/device_wifi_activity"] = DeviceWifiActivity::class.java
        jumpMap["/setting/device_transfer_activity"] = DeviceTransferActivity::class.java
        jumpMap["/setting/device_sdcard_activity"] = DeviceSdcardActivity::class.java
        jumpMap["/setting/device_save_activity"] = DeviceSaveActivity::class.java
        jumpMap["/setting/sdcard_recording_activity"] = SdcardRecordingActivity::class.java
        // Keys do not always follow class names: sdcard_custom_activity leads to
        // PolicyCustomPeriodListActivity. When tracing a route, search by the key, not the class.
        jumpMap["/setting/sdcard_custom_activity"] = PolicyCustomPeriodListActivity::class.java
        jumpMap["/setting/picture_set_activity"] = PictureSetActivity::class.java
        jumpMap["/setting/audio_set_activity"] = AudioSettingActivity::class.java
        jumpMap["/setting/light_set_activity"] = LightSetActivity::class.java
        // The sharing flow spans four keys that begin with device_share: the main share screen,
        // sharing by account, sharing by QR code, and a friend's information screen.
        jumpMap["/setting/device_share_activity"] = DeviceShareActivity::class.java
        jumpMap["/setting/device_share_account_activity"] = DeviceShareByAccountActivity::class.java
        jumpMap["/setting/device_share_qrcode_activity"] = DeviceShareQRCodeActivity::class.java
        jumpMap["/setting/device_share_friend_information_activity"] = DeviceShareFriendInformationActivity::class.java

        // Detection, alarm, album and scheduling screens follow. Several keys here are named after
        // a feature rather than after the activity they open.
        jumpMap["/setting/basic_detect_activity"] = BasicDetectActivity::class.java
        jumpMap["/setting/detect_duration_activity"] = DetectDurationActivity::class.java
        // Map lookup matches the whole string, so this key and add_period_activity_no_end near the
        // end are separate entries. The shorter key never resolves to
        // AddCustomPeriodNoEndActivity.
        jumpMap["/setting/add_period_activity"] = AddCustomPeriodActivity::class.java
        jumpMap["/setting/notify_set_activity"] = DeviceNotifyActivity::class.java
        // camera_set_activity opens the PTZ screen and notify_set_activity opens the notify
        // screen. Renaming either class leaves its key unchanged.
        jumpMap["/setting/camera_set_activity"] = DevicePTZActivity::class.java
        jumpMap["/setting/preset_activity"] = DevicePresetActivity::class.java
        jumpMap["/setting/sound_alarm_activity"] = SoundAlarmActivity::class.java
        // alarm_list_activity maps to AlarmRingActivity, not to a class with "list" in its name.
        jumpMap["/setting/alarm_list_activity"] = AlarmRingActivity::class.java
        jumpMap["/setting/custom_upload_activity"] = CustomUploadActivity::class.java
        jumpMap["/setting/detect_area_activity"] = DetectAreaActivity::class.java
        jumpMap["/setting/detect_area_video_activity"] = DetectAreaVideoActivity::class.java
        jumpMap["/setting/hm_image_detail_activity"] = HmImageDetailActivity::class.java
        // time_album_activity leads to AIAlbumActivity, and album_details_activity, on the next
        // line, leads to AIDailyAlbumListActivity.
        jumpMap["/setting/time_album_activity"] = AIAlbumActivity::class.java
        jumpMap["/setting/album_details_activity"] = AIDailyAlbumListActivity::class.java
        jumpMap["/setting/album_set_activity"] = AiAlbumSettingActivity::class.java
        jumpMap["/setting/alarm_date_activity"] = AlarmDateActivity::class.java
        jumpMap["/setting/alarm_time_picker_activity"] = AlarmTimePickerActivity::class.java
        jumpMap["/setting/album_mode_setting_activity"] = AlbumModeSettingActivity::class.java
        // From here some keys drop the _activity suffix, such as fish_detect, pir_detect and
        // detect_list_setting. Callers must use them exactly as written.
        jumpMap["/setting/fish_detect"] = FishDetectActivity::class.java
        jumpMap["/setting/pir_detect"] = PIRDetectActivity::class.java
        jumpMap["/setting/detect_list_setting"] = DetectListActivity::class.java
        jumpMap["/setting/device_battery_activity"] = BatterySettingActivity::class.java
        // The key repeats the word setting after the prefix, giving
        // "/setting/setting_battery_custom_period" as the full path.
        jumpMap["/setting/setting_battery_custom_period"] = BatteryCustomPeriodActivity::class.java
        jumpMap["/setting/privacy_area_activity"] = PrivacyAreaActivity::class.java
        jumpMap["/setting/privacy_area_video_activity"] = PrivacyAreaVideoActivity::class.java
        jumpMap["/setting/pir_detect_duration_activity"] = PIRDetectDurationActivity::class.java
        // The PIR and fish period lists use the keys pir_time_custom_activity and
        // fish_feed_period_activity, which differ from their class names.
        jumpMap["/setting/pir_time_custom_activity"] = PIRCustomPeriodListActivity::class.java
        jumpMap["/setting/fish_feed_period_activity"] = FishCustomPeriodListActivity::class.java
        jumpMap["/setting/add_period_activity_no_end"] = AddCustomPeriodNoEndActivity::class.java
        // No key repeats within this method, so each class listed here can be reached by exactly
        // one path from this module.
        jumpMap["/setting/device_net_detail"] = NetWorkInfoActivity::class.java
    }
}
