/*
 * Turns push payloads and local device events into system notifications, and opens the splash
 * screen when one is tapped. Parsed media info from handlePushMessage or handleOldPushMessage, and
 * events that localMsgNotification accepts, all end in sendCommonNotification. That method
 * attaches a splash intent carrying the device id and main index 1 when the id is non-empty.
 * onClickPush works on the raw JSON and uses isOldPush to pick which bean to parse. The shared
 * NOTIFICATION_ID counter serves as both notification id and PendingIntent request code.
 */
package push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import androidx.core.app.NotificationCompat
import bean.MediaPushBean
import bean.OldMediaPushBean
import com.evlevio.smarthome.viewer.bean.config.EventBean
import com.evlevio.smarthome.viewer.util.JsonSerializer
import com.hm.HmSdk
import com.hm.base.BaseApp
import com.hm.base.jump.JumpManager
import com.hm.base.jump.go
import com.hm.base.jump.withInt
import com.hm.base.jump.withString
import com.hm.resourcesmodule.R
import org.json.JSONObject

/**
 * push Utils
 */
object PushNotificationUtil {
    /**
     * Incremented before each notification and reset to 0 once it passes 50, so ids run 1, 2, ...
     * 50, 0, 1. When an id comes round again, notify replaces any notification still shown under
     * it.
     */
    private var NOTIFICATION_ID = 0
    /**
     * Event ids that localMsgNotification accepts; each has its own branch there choosing title
     * and content.
     */
    private val supportPushEventIdList: MutableList<Int> = mutableListOf(100000, 100001, 111101, 102900, 108300)




    /**
     * A null or empty device id opens the splash screen with no extras.
     */
    private fun jumpToSplash(deviceId: String?) {
        val path: Intent = JumpManager.instance.build("/app/splash_activity")
        if(!deviceId.isNullOrEmpty()){
            path.withString("deviceId", deviceId).withInt("mainIndex", 1)
        }
        path.go()

    }

    /**
     * Returns without posting when the notification service is unavailable.
     */
    private fun sendCommonNotification(mTitle: String, mBody: String,mDeviceId: String) {
        val notificationManager = BaseApp.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        NOTIFICATION_ID += 1
        if (NOTIFICATION_ID > 50) {
            NOTIFICATION_ID = 0
        }
        val builder = NotificationCompat.Builder(BaseApp.app, "push")
        builder.setContentTitle(mTitle).setContentText(mBody)
            .setTicker(mBody)
            .setSmallIcon(R.mipmap.ic_push_small)
            .setColor(BaseApp.app.getColor(R.color.accent))
            .setCategory("push")
        val path: Intent = JumpManager.instance.build("/app/splash_activity")
        if(mDeviceId.isNotEmpty())
        {
            path.withString("deviceId", mDeviceId).withInt("mainIndex", 1)
        }
        // 3，创建PendingIntent 并赋值给notification
        val contentIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 and later require a mutability flag on PendingIntents. Using the counter
            // as request code keeps each notification's intent and deviceId extra separate;
            // FLAG_UPDATE_CURRENT overwrites extras only when a request code is reused.
            PendingIntent.getActivity(BaseApp.app, NOTIFICATION_ID, path, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(BaseApp.app, NOTIFICATION_ID, path, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        builder.setContentIntent(contentIntent)
        builder.setAutoCancel(true)
        // 4，生成notification对象
        val notification = builder.build()
        // 5，通过NotificationManager来显示控制栏消息。
        notificationManager.notify(NOTIFICATION_ID, notification)
    }


    /**
     * Example: media_info with no Version, or with Version "1", gives true, while Version "2"
     * gives false. Bad JSON or a missing media_info object is caught and gives false, which sends
     * the message down the new-format path.
     */
    fun isOldPush(message: String): Boolean {
        try {
            val obj = JSONObject(message).getJSONObject("media_info")
            if (!obj.has("Version")) {
                return true
            }
            val versionStr = obj.getString("Version")
            if ("1" == versionStr) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false

    }

    /**
     * 处理新版推送消息
     * @param mediaInfoBean 值为media_info节点内容实例化后的对象
     */
    fun handlePushMessage(mediaInfoBean: MediaPushBean.MediaInfoBean) {
        // A null did, title or body throws at the !! and is caught, so nothing is posted. An empty
        // did still posts, just without device extras.
        try {
            val deviceId = mediaInfoBean.did
            val title = mediaInfoBean.title
            val body = mediaInfoBean.body
            sendCommonNotification(title!!,body!!, deviceId!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**处理OLD消息
     *
     * @param oldMediaInfoBean bean
     */
    fun handleOldPushMessage(oldMediaInfoBean : OldMediaPushBean.MediaInfoBean){
        // Same null handling as handlePushMessage, for the old payload format.
        try{
            val deviceId = oldMediaInfoBean.did
            val title = oldMediaInfoBean.title
            val body = oldMediaInfoBean.body
            sendCommonNotification(title!!,body!!, deviceId!!)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun onClickPush(receivedMessage: String?){
        if(receivedMessage.isNullOrEmpty()){
            jumpToSplash(null)
            return
        }
        try {
            var did :String?
            if (PushNotificationUtil.isOldPush(receivedMessage)) {
                val upgradePushBean : OldMediaPushBean?=
                    JsonSerializer.deSerialize<OldMediaPushBean>(receivedMessage, OldMediaPushBean::class.java) ?:jumpToSplash(null).run { return }
                val mediaInfoBean = upgradePushBean!!.media_info
                did = mediaInfoBean.did
            }else{
                val upgradePushBean: MediaPushBean? =
                    JsonSerializer.deSerialize<MediaPushBean>(receivedMessage, MediaPushBean::class.java)?:jumpToSplash(null).run { return }
                val mediaInfoBean = upgradePushBean!!.media_info
                did = mediaInfoBean.did
            }
            jumpToSplash(did)
        }catch (e: Exception) {
            e.printStackTrace()
            // Any parsing error still opens the splash screen, without a device id.
            jumpToSplash(null)
        }
    }


    /**
     * Returns the live list rather than a copy, so a caller that changes it changes which events
     * are accepted.
     */
    fun getSupportPushEventIdList(): MutableList<Int> {
        return supportPushEventIdList
    }

    fun localMsgNotification(event: EventBean) {
        val deviceId = event.deviceId
        val eventTypeId = event.eventId
        // Events without a device id, with an id of zero or below, or with an id outside the
        // supported list are dropped without a notification.
        if (deviceId.isNullOrEmpty()) {
            return
        }
        if (eventTypeId <= 0) {
            return
        }
        if (!supportPushEventIdList.contains(eventTypeId)) {
            return
        }
        var deviceName =
                    HmSdk.sdkInstance.newGroupManager().getGroupDeviceName(deviceId)
        // Falls back to the default device name string when the group manager has none.
        if (deviceName.isNullOrEmpty()) {
            deviceName = BaseApp.app.getString(R.string.device_name_default)
        }
        var title: String = ""
        var content: String = ""
        // Each template is formatted with the device name, then passed through Html.fromHtml and
        // toString, which leaves plain text without markup. An id added to the list without a
        // branch here leaves title and content empty.
        when (eventTypeId) {
            100000 -> {
                title = BaseApp.app.getString(R.string.motion_detect)
                content = BaseApp.app.resources.getString(R.string.push_motion_content)
                content = Html.fromHtml(String.format(content, deviceName)).toString()
            }
            100001 -> {
                title = BaseApp.app.getString(R.string.human_detect)
                content = BaseApp.app.resources.getString(R.string.push_human_content)
                content = Html.fromHtml(String.format(content, deviceName)).toString()
            }
            111101 -> {
                title = BaseApp.app.getString(R.string.fish_package_detect)
                content = BaseApp.app.resources.getString(R.string.push_package_content)
                content = Html.fromHtml(String.format(content, deviceName)).toString()
            }
            102900 ->{
                title = BaseApp.app.getString(R.string.detect_pet)
                content = BaseApp.app.resources.getString(R.string.push_pet_content)
                content = Html.fromHtml(String.format(content, deviceName)).toString()
            }
            108300 ->{
                title = BaseApp.app.getString(R.string.detect_car)
                content = BaseApp.app.resources.getString(R.string.push_car_content)
                content = Html.fromHtml(String.format(content, deviceName)).toString()
            }
        }

        // The device id is non-empty here, so a tap opens the splash screen with it.
        sendCommonNotification(title,content,deviceId)
    }
}
