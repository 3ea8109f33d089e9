package app.provider

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the initial load in the view model's scope.
 */
class InitLoadLambda(
    private val owner: ProviderDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Ignores the passed scope; the load is tied to viewModelScope instead.
        owner.viewModelScope.launch(block = LoadMoreNewsCollector(owner))
    }
}
