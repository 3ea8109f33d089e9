/*
 * Failure state that carries an error code, typed as ScreenMarkerTwo.
 */
package editprofile

import app.review.media.ErrorCode

data class LinksFailure(
    val errorCode: ErrorCode
) : ScreenMarkerTwo {
    override fun toString(): String = "Failure(errorCode=$errorCode)"
}
