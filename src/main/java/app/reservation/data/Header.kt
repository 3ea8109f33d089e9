/*
 * A serializable pair of a nullable header status and its message.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val status: HeaderStatus?,
    val statusMsg: String?
)
