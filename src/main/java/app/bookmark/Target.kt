/*
 * Serializable provider ID paired with an optional set of plan IDs, stored under a fixed serial
 * name.
 */
package app.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookmark.Target")
data class Target(
    val providerId: String,
    val planIds: Set<String>?
)
