/*
 * Turns one untyped callback argument into a ReviewPostViewModel action, with kind choosing both
 * the expected argument type and the action built. The argument has to match the kind: a profile
 * edit result, an Int, a media list, an upload model or a form item.
 */
package app.postreview

import app.review.edit.Bio
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.edit.Nickname
import app.review.edit.ProfileUpdateRetry
import app.review.edit.SnsResult
import app.review.edit.Success
import app.review.edit.UserId
import jp.co.valvilio.travel.andro.common.mediaupload.ui.MediaUploadModel
import review.postreview.data.ReviewFormItemData

// kind selects which callback this instance stands for; each one forwards its argument as an action.
class UploadActionDispatcher(val dispatcher: ReviewPostViewModel, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?) {
        when (kind) {
            // Kind 0 acts only on a successful bio edit, which sends BookmarkActionAdded; every
            // other result is ignored.
            0 -> when (val result = arg as EditReviewerProfileResult) {
                is Success -> when (result.resultType) {
                    is Bio -> dispatcher.onAction(BookmarkActionAdded)
                    is Nickname, is SnsResult, is UserId -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
                is ForMyReview, is ProfileUpdateRetry -> Unit
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> dispatcher.onAction(HttpMethod(action = arg as Int))
            2 -> dispatcher.onAction(SelectMedia(mediaList = arg as List<Media>))
            // Kinds 3 and 4 take the same MediaUploadModel type and differ only in retrying or
            // removing it.
            3 -> dispatcher.onAction(RetryMedia(retryModel = arg as MediaUploadModel))
            4 -> dispatcher.onAction(RemoveMedia(removeModel = arg as MediaUploadModel))
            else -> dispatcher.onAction(UpdateTravelInfoSelection(travelInfo = arg as ReviewFormItemData))
        }
    }
}
