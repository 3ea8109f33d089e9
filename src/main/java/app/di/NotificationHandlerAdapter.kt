package app.di

/**
 * Binding 28: wraps the notification handler (binding 29) for the marketing-cloud setup that
 * OneAppApplication builds at start; building it makes [handler] the process's push handler, which
 * the messaging service hands each message to.
 */
class NotificationHandlerAdapter(val handler: AppNotificationHandler) {
    init {
        current = handler
    }

    companion object {
        /** The push handler set up at start; null before the application has built the adapter. */
        @Volatile
        var current: AppNotificationHandler? = null
    }
}
