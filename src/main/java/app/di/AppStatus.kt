package app.di

/**
 * Where the app stands when a push notification arrives; the notification's tap intent depends
 * on it.
 */
enum class AppStatus {
    FOREGROUND,
    BACKGROUND,
    CLOSED,
}
