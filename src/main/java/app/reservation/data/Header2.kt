/*
 * Serializable header that pairs a required status string with its message.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class Header2(
	val status: String,
	val statusMsg: String
)
