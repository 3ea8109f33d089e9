package app.search.filter

import kotlinx.coroutines.CoroutineScope

/**
 * Returns the block without running it; load() starts only when a coroutine invokes it.
 */
internal fun bookmarkItemsLambda(viewModel: SearchFilterViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.bookmarkItemsLoader.load()
}
