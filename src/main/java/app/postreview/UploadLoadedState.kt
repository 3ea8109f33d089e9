/*
 * Carries a loaded review form response as an upload action.
 */
package app.postreview

import review.postreview.data.ReviewFormResponse

data class UploadLoadedState(val data: ReviewFormResponse) : UploadAction {
    override fun toString(): String = "Loaded(data=$data)"
}
