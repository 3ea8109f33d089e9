/*
 * Passes a message bundle with a title, an alert and a url to
 * AppMessagingService.onMessageReceived, then inspects the notification recorded by the shadow
 * NotificationManager. The handler's appStatus is set to BACKGROUND before the message arrives.
 * The tap intent is read back from the notification's PendingIntent through its shadow.
 */
package app.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.di.AppNotificationHandler
import app.di.AppStatus
import app.di.NotificationHandlerAdapter
import app.marketing.MarketingCloudOptions
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A pushed message becomes a notification whose tap opens MainActivity with the message's URL. */
@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {
    @Test
    fun messageBecomesNotificationOpeningMainActivityWithItsUrl() {
        val app = RuntimeEnvironment.getApplication()
        // Built at start by the component (binding 28 over binding 29).
        val handler = NotificationHandlerAdapter(AppNotificationHandler(app, MarketingCloudOptions())).handler
        // This is set before the service receives the message, because the test expects a
        // notification to be posted in this state.
        handler.appStatus = AppStatus.BACKGROUND

        val service = Robolectric.setupService(AppMessagingService::class.java)
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Winter sale")
            putString("alert", "Up to 20% off")
            putString("url", "https://travel.example/campaign/winter")
        }))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if zero notifications or more than one were posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Winter sale", shadowOf(notification).contentTitle)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals("jp.co.valvilio.travel.andro.MainActivity", tap.component!!.className)
        assertEquals("https://travel.example/campaign/winter", tap.getStringExtra("notificationUrl"))
        // The check masks only the CLEAR_TASK bit, so other flags may also be set.
        assertTrue(tap.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
