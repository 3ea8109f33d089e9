/*
 * Holds a nullable status and status message as a serializable value whose equality and hash both
 * depend on the two fields together.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Header4(
    @SerialName("Status") val status: HeaderStatus?,
    @SerialName("StatusMsg") val statusMsg: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Header4) return false

        if (status != other.status) return false
        if (statusMsg != other.statusMsg) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with both fields null hashes to 0.
        var result = status?.hashCode() ?: 0
        result = 31 * result + (statusMsg?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Header(status=$status, statusMsg=$statusMsg)"
    }
}
