/*
 * Suspending function object that calls the view model's post-review notification use case with
 * false; the scope argument is ignored.
 */
package app.search.filter

import kotlinx.coroutines.CoroutineScope

class TogglePrefSuspendLambda(
    val repository: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.updatePostReviewNotificationUseCase(false)
    }
}
