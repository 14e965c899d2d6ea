package bean

/**
 * A push message of the old format (media_info without Version, or Version "1"), read by
 * PushNotificationUtil from the vendor payload.
 */
class OldMediaPushBean {
    var media_info: MediaInfoBean = MediaInfoBean()

    class MediaInfoBean {
        var type: Int = 0
        var id: Int = 0
        var pushmode: Int = 0
        var did: String? = null
        var title: String? = null
        var body: String? = null
    }
}
