package app.provider

import kotlinx.coroutines.CoroutineScope

/**
 * Sets the bookmark action back to idle, then emits a [Unit] event on the view model.
 */
internal class LoadDataLambda(
    private val viewModel: ProviderDetailViewModel,
) {
    /**
     * The bookmark action returns to idle before the refresh event is emitted.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.bookmarkAction.emit(BookmarkActionIdle)
        viewModel.refreshEvent.emit(Unit)
    }
}
