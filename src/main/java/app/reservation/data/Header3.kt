/*
 * Holds a serializable status and status message pair; equality and hashing use both strings, so
 * two instances with the same pair compare equal and hash alike.
 */
package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
class Header3(
	val status: String,
	val statusMsg: String
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Header3) return false
		if (status != other.status) return false
		if (statusMsg != other.statusMsg) return false
		return true
	}

	override fun hashCode(): Int {
		var result = status.hashCode()
		result = 31 * result + statusMsg.hashCode()
		return result
	}

	override fun toString() = "Header(status=$status, statusMsg=$statusMsg)"
}
