/*
 * Holds the string keys under which screens put and read Intent extras. Sender and receiver must
 * use the same constant, because a Bundle lookup only matches the exact, case-sensitive string.
 * Kotlin inlines const val values into the code that uses them, so after changing a value every
 * module that reads or writes that key must be rebuilt.
 */
package com.hm.base.constant

/**
 * desc : Intent参数
 */
object IntentKey {
    /**
     * All values in this object are distinct. A new key must not reuse an existing string, or two
     * extras put on one Intent would overwrite each other.
     */
    const val POSITION = "position"
    const val IS_LOGIN = "isLogin"
    const val IS_FORMATTING = "isFormatting"
    const val NAME = "name"
    const val GROUP_ID = "groupId"
    const val FRIEND_ITEM = "friendItem"
    const val MESSAGE_ITEM = "messageItem"
    const val DEVICE_DELETE = "deviceDelete"
    const val DEVICE_ALARM_STATE = "deviceAlarmState"
    const val DEVICE_WIFI_STATE = "deviceWifiState"
    /**
     * The stored key is "signalStrength", without the deviceWifi prefix that the keys next to it
     * carry, so extras dumped while debugging show it under that shorter name.
     */
    const val DEVICE_WIFI_SIGNALSTRENGTH = "signalStrength"
    const val DEVICE_WIFI_NAME = "deviceWifiName"
    const val DEVICE_NAME = "deviceName"
    const val DEVICE_UPGRADE = "deviceUpgrade"
    const val DEVICE_VERSION = "deviceVersion"
    const val DEVICE_STATE = "deviceState"
    const val DEVICE_ID = "deviceId"
    const val AREA_VIEW_HEIGHT = "areaViewHeight"
    const val DEVICE_SETTING = "deviceSetting"
    const val ADD_WIFI_NAME = "addWifiName"
    const val ADD_WIFI_PSW = "addWifiPsw"
    const val ADD_INSTALL_GUIDE_JSON = "addInstallGuideJson"
    const val ADD_DEVICE_GUIDE_JSON = "addDeviceGuideJson"
    const val ADD_DEVICE_STEP_INDEX = "addDeviceStepIndex"
    const val MAIN_INDEX = "mainIndex"
    const val PLAY_BACK_TIME = "playBackTime"
    /**
     * The value is snake_case "day_time", unlike most keys here, so a reader that types "dayTime"
     * by hand finds no extra.
     */
    const val INTENT_DAY_TIME = "day_time"
    const val OWNER = "owner"
    /**
     * This key and ADD_ERROR below drop the "add" prefix of their names and are stored as
     * "bleModel" and "apError".
     */
    const val ADD_BLE_MODEL = "bleModel"
    const val ADD_ERROR = "apError"
    const val REGISTER_SUCCESS = "registerSuccess"
    const val TIME_DURATION = "timeDuration"
    const val SHOW_DELETE_BTN = "showDeleteBtn"
    const val INTENT_ADD_4G_DEVICE = "add4GDevice"
    const val SDCARD = "sdcard"
    const val PAGE_TITLE = "pageTitle"
    const val ACCOUNT = "account"
    const val TIME_DURATION_POSITION = "timeDurationPosition"

    /**
     * 相册类型
     */
    const val INTENT_ALBUM_TYPE = "album_type"

    /**
     * 相册模式
     */
    const val INTENT_ALBUM_MODE = "album_mode"

    /**
     * 视频地址
     */
    const val INTENT_ALBUM_VIDEO_URL = "album_video_url"

    /**
     * fileId
     */
    const val INTENT_ALBUM_VIDEO_FILEID = "album_video_fileId"

    /**
     *Web function Id
     */
    const val INTENT_FUNCTION_ID = "WebFunId"

    /**
     *Web加载地址
     */
    const val WEB_LOAD_URL = "webLoadUrl"

    /**
     *Web标题
     */
    const val WEB_TITLE = "webTitle"

    /**
     *Path类型
     */
    const val INTENT_PATH_TYPE = "path_type"

    /**
     *AwakeInterval
     */
    const val INTENT_AWAKE_INTERVAL = "awakeInterval"

    /**
     *RecordMode
     */
    const val INTENT_RECORD_MODE = "recordMode"

    /**
     * 图片URL
     */
    const val INTENT_PIC_URL = "image_url"

    /***录制时长****/
    const val INTENT_RECORD_DURATION = "recordDuration"

    /***跨天字段****/
    const val INTENT_IS_CROSSDAY = "isCrossDay"
    /***Start time**/
    const val INTENT_START_TIME = "startTime"

    /***End time*/
    const val INTENT_END_TIME = "endTime"
    /**
     * This key is separate from the "isCrossDay" key above; the two are put and read as two
     * extras.
     */
    const val INTENT_CROSSDAY_MODE = "CrossDayMode"
    const val INTENT_SUPPORT_NEXT_DAY = "supportNextDay"
    /**
     * The stored string "noSupport5G" is not built from the constant's name, so it is the string
     * to look for in dumped extras.
     */
    const val INTENT_SUPPORT_DUAL = "noSupport5G"
    const val PRESET_SELECT = "presetSelect"
    const val CLOUD_SOUND_LIST = "cloudSoundList"
    const val SOUND_ALARM_SWITCH = "soundAlarmSwitch"
    const val SOUND_ALARM_COUNT = "soundAlarmCount"
    const val INTENT_WEEK_FLAG = "weekFlag"
    const val TIME_POLICY = "timePolicy"
    const val SOUND_ALARM_FILE_ID = "soundAlarmId"
    const val SOUND_ALARM_NAME = "soundAlarmName"
    const val SOUND_ALARM_URL = "soundAlarmUrl"
    const val INTENT_APP_ISFOREGROUND = "intent_app_isForeground"
    const val SOUND_FILE_NAME = "soundFileName"

    /***跳转页面来源****/
    const val INTENT_FROM_WHERE = "from_where"

    /****选点位置***/
    const val SELECT_LOCATION = "selectLocation"

    const val DETECT_POINTS = "detectPoints"

    const val DETECT_PERIODS = "detectPeriods"

    const val INTENT_PB_EVENT_TYPE = "pbEventType"

    /**
     * The stored string is "netUnitDual", not built from the constant's name.
     */
    const val INTENT_CONFIG_NET = "netUnitDual"

    /*  消息  */
    const val NOTIFY_OPEN_FLAG = "notifyOpenFlag";

    const val QRCODE_CONTENT_WIFI = "qrcodeContentWifi";

    /***夜晚模式 **/
    const val DEVICE_NIGHT_MODE = "deviceNightMode"

}
