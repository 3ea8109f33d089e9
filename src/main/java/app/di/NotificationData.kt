package app.di

// millionSeconds holds the epoch second at which the notification was received
data class NotificationData(
    val url: String,
    val millionSeconds: Long
)
