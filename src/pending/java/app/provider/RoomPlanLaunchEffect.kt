/*
 * Starts the sub-tab sync as a new coroutine in the scope given at construction, ignoring the
 * scope passed to invoke, so invoke returns without waiting and the sync's lifetime follows that
 * captured scope.
 */
package app.provider

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the sub-tab sync in the captured scope.
 */
class RoomPlanLaunchEffect(
    val scope: CoroutineScope,
    val model: ProviderDetailViewModel,
    val callbacks: LazyListState,
    val selectedState: State<*>,
    val loadingState: State<*>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        scope.launch(block = SubTabSyncLambda(model, callbacks, selectedState, loadingState))
    }
}
