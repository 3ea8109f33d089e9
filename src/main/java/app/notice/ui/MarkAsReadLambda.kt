/*
 * Suspending block, launched on a row click, that adds one notification id to the repository's
 * read ids; the scope argument is unused.
 */
package app.notice.ui

import kotlinx.coroutines.CoroutineScope

internal class MarkAsReadLambda(
    private val viewModel: NotificationViewModel,
    private val notificationId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.markAsReadUseCase.repository.addReadId(notificationId)
    }
}
