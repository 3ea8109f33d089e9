package app.review.media

import kotlinx.serialization.Serializable

/**
 * Error code of a review API error (ErrorResponse.code; also imported as ErrorCode2); entries are
 * those the callers name.
 */
@Serializable
enum class ErrorCode {
    INTERNAL_SERVER_ERROR,
    UNAUTHORIZED_USER,
    UNKNOWN
}
