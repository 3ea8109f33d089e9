package app.flow3

/**
 * The state of the notification list load: FinishedState with the list, or ErrorState. Written
 * from its callers (NotificationRepository and the two states).
 */
sealed interface NotificationState
