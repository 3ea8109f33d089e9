package app.di

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.marketing.MarketingCloudOptions
import jp.co.valvilio.travel.andro.MainActivity
import java.util.Random

/**
 * The push-notification handler of the singleton component (binding 29). The tap intent it builds
 * reads [appStatus].
 */
class AppNotificationHandler(
    val application: Application,
    val options: MarketingCloudOptions,
) {
    var appStatus: AppStatus = AppStatus.CLOSED

    /**
     * The tap intent of a notification: MainActivity with the message's URL as "notificationUrl". When the
     * app is not in the foreground, the task is also cleared so MainActivity starts from a fresh task.
     */
    fun getNotificationPendingIntent(context: Context, url: String?): PendingIntent {
        // A random request code keeps each notification's PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite another pending notification's URL.
        val random = Random().nextInt()
        val intent = Intent(context, MainActivity::class.java).putExtra("notificationUrl", url)
        when (appStatus) {
            AppStatus.FOREGROUND -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            AppStatus.BACKGROUND, AppStatus.CLOSED -> intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        return PendingIntent.getActivity(context, random, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /** Shows a pushed message (its "title", "alert" and "url" data) as a notification whose tap opens [getNotificationPendingIntent]. */
    fun showNotification(context: Context, data: Map<String, String>): Int {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.sym_def_app_icon)
            .setContentTitle(data["title"])
            .setContentText(data["alert"])
            .setAutoCancel(true)
            .setContentIntent(getNotificationPendingIntent(context, data["url"]))
            .build()
        val id = Random().nextInt()
        manager.notify(id, notification)
        return id
    }

    companion object {
        const val CHANNEL_ID = "default"
    }
}
