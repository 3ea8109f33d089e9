/*
 * One notification entry as serialized with kotlinx; isRead has a default, so input lacking that
 * field decodes with false.
 */
package app.flow3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.notification.data.Notification")
data class Notification(
    val date: String,
    val openIn: String,
    val target: List<String>,
    val title: String,
    val url: String,
    val isRead: Boolean = false
)
