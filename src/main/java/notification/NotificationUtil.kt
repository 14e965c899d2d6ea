package notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationUtil {

    /**
     * Whether the user lets the app post notifications (the system setting of this app).
     */
    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
