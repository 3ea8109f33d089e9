/*
 * Serializable header that reads the JSON keys "Status" and "ErrorInfo"; the status is required,
 * and the ErrorInfo list may be null.
 */
package app.reservation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelResultHeader(
    @SerialName("Status") val status: HeaderStatus,
    @SerialName("ErrorInfo") val errorInfo: List<ErrorInfo>?
)
