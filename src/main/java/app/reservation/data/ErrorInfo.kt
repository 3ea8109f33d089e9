package app.reservation.data

import kotlinx.serialization.Serializable

/** Error id with an optional message. */
@Serializable
data class ErrorInfo(
    val errorId: String,
    val errorMsg: String?,
)
