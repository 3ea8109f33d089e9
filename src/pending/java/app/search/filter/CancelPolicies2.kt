package app.search.filter

import kotlinx.coroutines.CoroutineScope

/**
 * Returns the block without running it; load() starts only when a coroutine invokes it.
 */
internal fun cancelPoliciesLambda(viewModel: SearchFilterViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.cancelPoliciesLoader.load()
}
