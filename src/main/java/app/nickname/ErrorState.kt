/*
 * A failed nickname update, holding the review error code behind it.
 */
package app.nickname

import app.review.media.ErrorCode as ReviewErrorCode

data class ErrorState(val code: ReviewErrorCode) : UpdateNicknameState {
    override fun toString(): String = "Error(code=$code)"
}
