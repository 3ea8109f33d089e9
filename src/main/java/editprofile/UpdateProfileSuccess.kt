/*
 * Success state holding the result that is passed back when navigating back.
 */
package editprofile

import app.review.edit.Success

data class UpdateProfileSuccess(val navResultArg: Success) : UpdateProfileTextState {
    override fun toString() = "Success(navResultArg=$navResultArg)"
}
