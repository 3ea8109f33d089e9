package app.di

/**
 * Binding 28: wraps the notification handler (binding 29) for the marketing-cloud setup that
 * OneAppApplication builds at start.
 */
class NotificationHandlerAdapter(val handler: AppNotificationHandler)
