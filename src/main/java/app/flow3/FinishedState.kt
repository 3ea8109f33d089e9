/*
 * Successful outcome of a notification fetch, holding the notifications to show.
 */
package app.flow3

data class FinishedState(val notificationList: List<Notification>) : NotificationState {
    override fun toString(): String = "Finished(notificationList=$notificationList)"
}
