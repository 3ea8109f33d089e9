/*
 * Serializable user info holding only an email, written inside Payload under user_info.
 */
package search.tracker.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.search.tracker.model.UserInfo")
data class UserInfo(
    val email: String,
)
