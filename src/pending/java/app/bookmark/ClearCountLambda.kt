package app.bookmark

import kotlinx.coroutines.flow.update

/**
 * Lambda that ignores its Int argument and sets viewModel.count to 0.
 */
internal fun clearCount(viewModel: BookmarkViewModel): suspend (Int) -> Unit = {
    viewModel.count.update { 0 }
}
