package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * errorInfo is nullable while status is not, so a null status fails decoding.
 */
@Serializable
data class CancelResultHeader(
    val status: HeaderStatus,
    val errorInfo: List<ErrorInfo>?
)
