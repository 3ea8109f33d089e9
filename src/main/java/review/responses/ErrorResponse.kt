package review.responses

import app.review.media.ErrorCode
import kotlinx.serialization.Serializable

/**
 * Only message must be present; a missing code decodes as UNKNOWN.
 */
@Serializable
data class ErrorResponse(
    /** Error code */
    val code: ErrorCode = ErrorCode.UNKNOWN,
    /** Name of the field causing the error */
    val fieldName: String? = null,
    /** Description of the error */
    val message: String,
)
