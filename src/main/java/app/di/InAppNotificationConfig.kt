package app.di

/**
 * Binding 30: the in-app notification settings, built with the defaults.
 */
class InAppNotificationConfig
