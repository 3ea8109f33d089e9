/*
 * Handles results passed back to the user profile screen, and kind chooses how. Kind 0 reacts to a
 * reviewer profile edit, and any other kind reacts to a successful review edit; both launch their
 * work in the view model's scope.
 */
package app.review.ui

import androidx.lifecycle.viewModelScope
import app.review.edit.EditReviewerProfileResult
import app.review.edit.ForMyReview
import app.review.edit.ProfileUpdateRetry
import app.review.edit.Success
import app.rpc.args.EditReviewSuccessResultArgs
import kotlinx.coroutines.launch

private class BusMapComponents(
    private val kind: Int,
    private val viewModel: UserProfileViewModel,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (kind) {
            // Only ForMyReview starts work, passing its new id and changed flag; Success and
            // ProfileUpdateRetry are ignored.
            0 ->
                when (val r = result as EditReviewerProfileResult) {
                is ForMyReview -> viewModel.viewModelScope.launch { viewModel.keywordSearchEffect(r.newId, r.isChanged) }
                is Success, ProfileUpdateRetry -> Unit
                }
            else -> {
                // A result of any other type makes this cast throw ClassCastException before
                // anything is emitted.
                result as EditReviewSuccessResultArgs
                viewModel.viewModelScope.launch { viewModel.refreshTrigger.emit(CarServiceSerializer) }
            }
        }
    }
}
