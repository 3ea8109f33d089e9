package app.gallery.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Passes the pager's current page to the reporter. */
class CountReporter(
    private val reporter: (Int) -> Unit,
    private val state: PagerState,
) {
    /**
     * Reads currentPage at call time, reporting whichever page is showing then.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        reporter(state.currentPage)
    }
}
