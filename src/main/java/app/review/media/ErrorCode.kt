package app.review.media

import jp.co.valvilio.travel.andro.R
import kotlinx.serialization.Serializable

/**
 * Error code of a review API error (ErrorResponse.code; also imported as ErrorCode2); entries are
 * those the callers name. messageResId is the message the profile editor shows for a failure (the
 * codes' own messages are nowhere in the tree, so each entry names the app's common one).
 */
@Serializable
enum class ErrorCode(val messageResId: Int) {
    INTERNAL_SERVER_ERROR(R.string.common_error_internal),
    UNAUTHORIZED_USER(R.string.common_member_error),
    UNKNOWN(R.string.common_error_unknown)
}
