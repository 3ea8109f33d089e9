/*
 * Waits 30 seconds, then sends the view model's pendingReviewIds to incrementReviewViews in one
 * call and empties the set; pendingReviewJob is set to null afterwards even when the set was
 * empty.
 */
package app.provider

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSetClearer(val viewModel: ProviderDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(TimeUnit.SECONDS.toMillis(30L))
        val set = viewModel.pendingReviewIds
        if (!set.isEmpty()) {
            viewModel.incrementReviewViewsUseCase.repository.incrementReviewViews(set)
            set.clear()
        }
        viewModel.pendingReviewJob = null
    }
}
