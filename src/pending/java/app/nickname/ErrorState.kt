package app.nickname

import review.media.ReviewErrorCode

/**
 * A failed nickname update, holding the code the failed call reported.
 */
data class ErrorState(val code: ReviewErrorCode) : UpdateNicknameState {
    override fun toString(): String = "Error(code=$code)"
}
