/*
 * Holds the page route strings as compile-time constants, grouped into nested objects by feature
 * area: app shell, login, messages, video, device pairing, device settings, a common web page and
 * the personal centre. Each value is a slash-separated path whose first segment names a module and
 * whose last segment names the page. Code refers to a page through these constants instead of
 * repeating the literal text. Because every entry is a const val, its text is copied into each
 * caller at compile time, so a changed value only takes effect once those callers are rebuilt.
 */
package com.hm.base.constant

/**
 * 页面路由统一管理
 */
object RoutePage {

    //app
    object MAIN {
        /**
         * Splash and main home pages both sit under the "/app/" segment; the nested object name
         * MAIN is not part of the path text.
         */
        const val SPLASH = "/app/splash_activity"
        const val MAIN_HOME = "/app/main_activity"
    }

    //登录模块
    object Login {
        // 国外主页使用
        const val ALAGA_LOGIN_HOME = "/login/login_v2_activity"
        /**
         * Paired with ALAGA_LOGIN_HOME above for the overseas flow; the two paths differ only in
         * their last segment.
         */
        const val ALAGA_LOGIN_LG = "/login/login_lg_activity"

        /**
         * This path ends in login_activity while ALAGA_LOGIN_HOME ends in login_v2_activity; the
         * two must stay distinct, because two constants with the same text would lead to the same
         * page.
         */
        const val GLAS_LOGIN_HOME = "/login/login_activity"
        const val LOGIN_REGISTER = "/login/login_register_activity"

        // 国内主页使用
        const val GLAS_LOGIN_LG = "/login/glas_login_lg_activity"

        /**
         * The password reset route has no overseas or domestic variant, unlike the home and LG
         * pages above.
         */
        const val LOGIN_RESET = "/login/login_reset_activity"
    }

    /**
     * Message pages; the object name is upper case like MAIN and MINE, while other groups use
     * mixed case, which only affects how Kotlin callers spell it, not the path text.
     */
    object MESSAGE {
        const val MESSAGE_DETAIL = "/message/event_details_activity"
        /**
         * This path has no _activity suffix, unlike MESSAGE_DETAIL, so that suffix is not a rule
         * callers can rely on when building or comparing paths.
         */
        const val LOW_POWER_MSG_DETAIL = "/message/low_power_msg_detail"
    }

    object Video {

        //预览
        const val LIVE_VIDEO_PAGE_V2 = "/video/live_video_activityV2"

        //回放
        const val PLAY_BACK_VIDEO_PAGE = "/video/play_back_activity"
        /**
         * The V2 playback route uses a test_ prefix in its page name; it is separate from
         * PLAY_BACK_VIDEO_PAGE, and both remain addressable.
         */
        const val PLAY_BACK_VIDEO_PAGE_V2 = "/video/test_play_back_activity"
    }

    /**
     * Device pairing pages; the comments number the screens from the first to the fifth and name
     * the pairing methods: SmartConfig, Bluetooth, QR code and AP.
     */
    object AddDevice {

        //第一面
        const val ADD_DEVICE_STEP_PAGE = "/add_device/add_device_step_activity"

        //联网失败
        const val ADD_DEVICE_ERROR = "/add_device/add_device_error_activity"

        //配网成功
        const val ADD_DEVICE_SUCCESS = "/add_device/add_device_success_activity"

        //SmartConfig配网
        const val ADD_DEVICE_COUNTDOWN = "/add_device/add_device_countdown_activity"

        //蓝牙配网
        const val ADD_DEVICE_BT_COUNTDOWN = "/add_device/add_device_bt_countdown_activity"

        //二维码绑定配网
        const val ADD_DEVICE_QR_DOWN = "/add_device/add_device_qr_down_activity"
        /**
         * QR binding uses two routes, ADD_DEVICE_QR_DOWN and this one, and their paths differ only
         * in the page name.
         */
        const val ADD_DEVICE_QR_CONNECT = "/add_device/add_device_qr_connect_activity"

        //蓝牙第四面
        const val ADD_DEVICE_SEARCH_BT_PAGE = "/add_device/add_device_search_bt_activity"

        //第五面
        const val ADD_DEVICE_BT_WIFI_PAGE = "/add_device/add_device_bt_wifi_activity"

        //AP第四面 单独使用的
        const val TEST_AP_PAGE = "/add_device/test_ap_activity"

        //蓝牙第四面 单独使用的
        const val TEST_BT_PAGE = "/add_device/test_bt_activity"

        //二维码配网第四面 单独使用的
        const val TEST_QR_PAGE = "/add_device/test_QR_activity"

        //AP配网
        const val ADD_DEVICE_AP = "/add_device/add_device_ap_activity"

        //AP配网第4面 选择wifi
        const val ADD_DEVICE_SELECT_WIFI_PAGE = "/add_device/add_device_select_wifi_activity"

        //首页 AP,二维码,蓝牙
        const val ADD_DEVICE_LAUNCH_PAGE = "/add_device/add_device_launch_activity"

        //看我的fish世界
        const val ADD_DEVICE_INSTALL_GUIDE = "/add_device/add_device_install_guide_activity"
        /**
         * This route points at scan_qr_code_activity, which is a different path from CAPTURE_PAGE
         * below, so the two are not interchangeable.
         */
        const val ADD_DEVICE_QR = "/add_device/scan_qr_code_activity"

        //扫描二维码
        const val CAPTURE_PAGE = "/add_device/capture_activity"

        //telegram FishA专用PIR配置
        const val SET_UP_PIR = "/add_device/set_up_pir"

        //FishA专用 电源模式
        const val SET_UP_POWER_MODE = "/add_device/set_up_power_mode"

        //配置会话
        const val SET_UP_FISH = "/add_device/set_up_fish"

    }

    /**
     * Device settings routes; most use the "/setting/" segment, but SETTING_NIGHT and
     * SETTING_WATER_MARK use "/set/" and SETTING_FIRMWARE_UPGRADE uses "/overview/", so the object
     * a constant sits in does not fix its first path segment.
     */
    object Setting {
        const val SOUND_ALARM = "/setting/sound_alarm_activity"
        /**
         * Detection area and privacy area each have a plain page and a _video page, which gives
         * four distinct routes.
         */
        const val DETECT_AREA = "/setting/detect_area_activity"
        const val PRIVACY_AREA = "/setting/privacy_area_activity"
        const val DETECT_AREA_VIDEO = "/setting/detect_area_video_activity"
        const val PRIVACY_AREA_VIDEO = "/setting/privacy_area_video_activity"

        /**
         * Device settings entry page; its page name is setting_device_activity, so the constant
         * name SETTING does not match the path text.
         */
        const val SETTING = "/setting/setting_device_activity"

        //网络详情
        const val DEVICE_NET_DETAIL = "/setting/device_net_detail"

        //电池设置
        const val SETTING_BATTERY = "/setting/device_battery_activity"

        //定时唤醒设置
        const val SETTING_DATE = "/setting/device_date_activity"

        //电池自定义循环时间设置
        const val SETTING_BATTERY_CUSTOM_PERIOD = "/setting/setting_battery_custom_period"

        //存储
        const val SETTING_SDCARD = "/setting/device_sdcard_activity"

        //存储设置
        const val SETTING_SDCARD_CUSTOM = "/setting/sdcard_custom_activity"

        // 存储录制设置
        const val SETTING_SDCARD_RECORDING = "/setting/sdcard_recording_activity"

        //设备夜视模式
        const val SETTING_NIGHT = "/set/night_eyes_activity"

        //水印设置
        const val SETTING_WATER_MARK = "/set/water_mark_activity"

        //设备分享
        const val SETTING_DEVICE_SHARE = "/setting/device_share_activity"

        //设备分享 -- 二维码分享
        const val SETTING_QRCODE_SHARE = "/setting/device_share_qrcode_activity"

        //设备分享 -- 账号分享
        const val SETTING_ACCOUNT_SHARE = "/setting/device_share_account_activity"

        //设备分享 -- 分享出去的好友信息
        const val SETTING_SHARE_FRIEND_INFORMATION =
            "/setting/device_share_friend_information_activity"

        //通知设置
        const val SETTING_NOTIFY_SET = "/setting/notify_set_activity"

        //活动时间段列表
        const val DETECT_LIST_SETTING = "/setting/detect_list_setting"

        //自定义活动时间段列表
        const val SETTING_ADD_PERIOD = "/setting/add_period_activity"
        /**
         * This path is SETTING_ADD_PERIOD's path with _no_end appended, so one route is a prefix
         * of the other; any lookup that compared paths by prefix would mix the two up.
         */
        const val SETTING_ADD_PERIOD_NO_END = "/setting/add_period_activity_no_end"

        //pir检测时间段设置
        const val PIR_CUSTOM_PERIOD_LIST = "/setting/pir_time_custom_activity"

        //pir检测时间设置
        const val PIR_DETECT_SETTING = "/setting/pir_detect"

        //fish检测设置
        const val FISH_DETECT_SETTING = "/setting/fish_detect"

        /**FishA 细颗粒化设置**/

        //FishA Telegram Pir检测设置
        const val PIR_DETECT_DURATION = "/setting/pir_detect_duration_activity"

        //FishA 喂食方案
        const val FISH_FEED_PERIOD_LIST = "/setting/fish_feed_period_activity"

        //FishA 基础检测(挂载在配网第四面)
        const val SETTING_BASIC_DETECT = "/setting/basic_detect_activity"

        //FishA 检测时长(挂载在配网第四面)
        const val SETTING_DETECT_DURATION = "/setting/detect_duration_activity"

        //云空间
        const val SETTING_OVERVIEW = "/setting/device_overview_activity"

        //设备固件升级
        const val SETTING_FIRMWARE_UPGRADE = "/overview/firmware_up_grade_activity"

        //转移
        const val SETTING_TRANSFER = "/setting/device_transfer_activity"

        //存储保存
        const val SETTING_SAVE = "/setting/device_save_activity"

        //wifi
        const val SETTING_WIFI = "/setting/device_wifi_activity"

        //设备名称
        const val SETTING_DEVICE_NAME = "/setting/device_name_activity"

        //其他
        const val SETTING_DEVICE_OTHER = "/setting/device_other_activity"

        //光线调节
        const val SETTING_LIGHT_SET = "/setting/light_set_activity"

        //云台设置
        const val SETTING_PTZ_SET = "/setting/camera_set_activity"

        //图片设置
        const val SETTING_PICTURE_SET = "/setting/picture_set_activity"

        //音频设置
        const val SETTING_AUDIO_SET = "/setting/audio_set_activity"

        //预置点
        const val SETTING_PRESET = "/setting/preset_activity"

        //自定义上传
        const val CUSTOM_UPLOAD = "/setting/custom_upload_activity"

        //云存 相册编辑
        const val ALBUM_SET = "/setting/album_set_activity"

        //时间相册
        const val TIME_ALBUM = "/setting/time_album_activity"

        //相册 设置模式
        const val ALBUM_MODE_SETTING = "/setting/album_mode_setting_activity"

        //定时唤醒 多个定时器
        const val ALARM_LIST = "/setting/alarm_list_activity"

        //定时唤醒 day
        const val ALARM_DATE = "/setting/alarm_date_activity"

        //定时唤醒 time picker
        const val ALARM_TIME_PICKER = "/setting/alarm_time_picker_activity"

        //相册 detail
        const val ALBUM_DETAILS = "/setting/album_details_activity"

        //云存图片大图预览
        const val IMAGE_DETAIL = "/setting/hm_image_detail_activity"

    }

    /**
     * A single route for a generic web page, not tied to any one feature group.
     */
    object COMMON {
        const val COMMON_WEB = "/common/web_activity"
    }

    /**
     * Personal-centre pages; all five paths use the "/mine/" segment.
     */
    object MINE {
        const val MINE_SETTING = "/mine/mine_set_activity"
        /**
         * The cancel-account and about pages extend MINE_SETTING's mine_set_ page name; they are
         * grouped as sub-pages by naming alone, not by path depth.
         */
        const val MINE_SETTING_CANCEL_ACCOUNT = "/mine/mine_set_cancel_account_activity"
        const val MINE_SETTING_ABOUT = "/mine/mine_set_about_activity"
        const val MINE_HELP = "/mine/mine_help_activity"
        const val MINE_COLLECT = "/mine/collect_activity"
    }
}
