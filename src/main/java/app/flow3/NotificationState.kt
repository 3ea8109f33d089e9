package app.flow3

/**
 * State of the notification list (written from its callers): nothing loaded yet
 * ([NotificationStateNone]), the list ([FinishedState]) or the failure ([ErrorState]).
 */
sealed interface NotificationState

data object NotificationStateNone : NotificationState
