/*
 * Turns on the loading callback, then checks the pending user event for BookmarkScreen, which
 * defaults to NoDestination when absent. For a clear, apply or reset filter action it clears the
 * busy flag, submits, restarts the bookmark job and resets that event last. With NoDestination it
 * does nothing more.
 */
package app.bookmark

import app.profile.models.BookmarkScreen
import app.profile.models.NoDestination
import app.profile.models.ApplyFilterAction
import app.profile.models.ClearFilterAction
import app.profile.models.ResetFilterAction
import kotlinx.coroutines.CoroutineScope

class BookmarkSyncCompletion(
    private val loadingCallback: (Boolean) -> Unit,
    private val viewModel: BookmarkViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        loadingCallback(true)
        when (viewModel.userEventsFlow.state.value.getOrDefault(BookmarkScreen, NoDestination)) {
            ClearFilterAction, ApplyFilterAction, ResetFilterAction -> {
                viewModel.setBusy(false)
                viewModel.submit()
                viewModel.startBookmarkJob()
                viewModel.resetUserEventsUseCase.reset(BookmarkScreen)
            }
            NoDestination -> {}
        }
    }
}
