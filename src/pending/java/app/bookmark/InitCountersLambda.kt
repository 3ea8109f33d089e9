package app.bookmark

import kotlinx.coroutines.CoroutineScope

/**
 * Sets offset and total to 0 before emitting refreshEvent, so listeners see the zeroed values.
 */
internal fun initCounters(viewModel: BookmarkViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.offset.value = 0
    viewModel.total.value = 0
    viewModel.refreshEvent.emit(Unit)
}
