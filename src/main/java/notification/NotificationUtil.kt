package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * The app's system notification setting.
 */
object NotificationUtil {

    /**
     * Whether the user allows this app's notifications.
     */
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
