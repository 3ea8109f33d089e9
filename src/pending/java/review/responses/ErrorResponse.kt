package review.responses

import app.review.media.ErrorCode2
import kotlinx.serialization.Serializable

/**
 * Only message must be present; a missing code decodes as UNKNOWN.
 */
@Serializable
data class ErrorResponse(
    /** Error code */
    val code: ErrorCode2 = ErrorCode2.UNKNOWN,
    /** Name of the field causing the error */
    val fieldName: String? = null,
    /** Description of the error */
    val message: String,
)
