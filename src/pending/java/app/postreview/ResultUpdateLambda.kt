package app.postreview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the reviewer's profile and, on success, stores it in the view model.
 */
internal class ResultUpdateLambda(
    public val viewModel: ReviewPostViewModel,
) {
    public suspend operator fun invoke(
        cs: CoroutineScope,
    ) {
        val userProfileResult = viewModel.reviewerProfileUseCase.loadUserProfile()
        // A failed load leaves the stored value untouched; only a successful result replaces it.
        if (userProfileResult is ApiResults.Success) {
            viewModel.errorState.update {
                userProfileResult.data
            }
        }
    }

}
