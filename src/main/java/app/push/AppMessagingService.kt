package app.push

import app.di.AppNotificationHandler
import app.di.NotificationHandlerAdapter
import app.marketing.MarketingCloudOptions
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import timber.log.Timber

/**
 * The app's Firebase messaging service: each pushed message becomes a notification through the
 * push handler the application set up at start (or one made for this service when it has not).
 */
class AppMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        val handler = NotificationHandlerAdapter.current ?: AppNotificationHandler(application, MarketingCloudOptions())
        handler.showNotification(this, message.data)
    }

    override fun onNewToken(token: String) {
        Timber.d("Messaging token: %s", token)
    }
}
