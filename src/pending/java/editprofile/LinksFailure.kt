package editprofile

import app.review.media.ErrorCode2

data class LinksFailure(
    val errorCode: ErrorCode2
) : ScreenMarkerTwo {
    /**
     * Logs print the name Failure, not LinksFailure.
     */
    override fun toString(): String = "Failure(errorCode=$errorCode)"
}
