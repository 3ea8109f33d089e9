/*
 * Suspending function object that passes its reservation id to the view model's post-review modal
 * use case; the scope argument is ignored.
 */
package app.search.filter

import kotlinx.coroutines.CoroutineScope

internal class ResumeSuspendLambda(
    val viewModel: SearchViewModel,
    val reservationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updatePostReviewModalUseCase.execute(reservationId)
    }
}
