package bean

import com.google.gson.annotations.SerializedName

/**
 * A push message of the new format (media_info carries a Version other than "1"), read by
 * PushNotificationUtil from the vendor payload.
 */
class MediaPushBean {
    var media_info: MediaInfoBean = MediaInfoBean()

    class MediaInfoBean {
        @SerializedName("AIIoTType")
        var aIIoTType: Int = 0

        @SerializedName("AIIoTID")
        var aIIoTID: Int = 0

        @SerializedName("PushFlag")
        var pushFlag: Int = 0

        @SerializedName("DID")
        var did: String? = null

        @SerializedName("Title")
        var title: String? = null

        @SerializedName("Body")
        var body: String? = null

        @SerializedName("UrlMode")
        var urlMode: String? = null
    }
}
