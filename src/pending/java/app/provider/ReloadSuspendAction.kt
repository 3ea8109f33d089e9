/*
 * Runs the search view model's reSearchUtil reload action and ignores the supplied coroutine
 * scope.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class ReloadSuspendAction(private val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reloadAction = viewModel.reSearchUtil.reload
        reloadAction()
    }
}
