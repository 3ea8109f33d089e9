/*
 * Sets the view model's localCount to zero on each call and ignores the Int it receives.
 */
package app.bookmark

import kotlinx.coroutines.flow.update

class ResetBookmarkCount(
    private val viewModel: BookmarkViewModel
) : suspend (Int) -> Unit {
    override suspend operator fun invoke(value: Int) {
        viewModel.localCount.update { 0 }
    }
}
