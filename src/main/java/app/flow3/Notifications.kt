/*
 * Groups two serializable notification lists, one for announcements and one for maintenance.
 */
package app.flow3

import kotlinx.serialization.Serializable

@Serializable
data class Notifications(
    val announce: List<Notification>,
    val maintenance: List<Notification>,
)
