/*
 * Forwards the list's first visible item index to the view model when the screen state is Loaded;
 * for other states, run returns at once.
 */
package app.provider

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import scroll.ListScrollState

class StateCollector {
    val state: State<LoadingState>
    val flowValue: ListScrollState
    val listener: ProviderDetailViewModel

    constructor(state: State<LoadingState>, flowValue: ListScrollState, listener: ProviderDetailViewModel) {
        this.state = state
        this.flowValue = flowValue
        this.listener = listener
    }

    suspend fun run() {
        // The state is read once, and collecting the snapshot flow suspends until the coroutine is
        // cancelled.
        when (state.value) {
            Idle, is LoadFailed, Loading -> {}
            // Only a loaded screen follows the scroll position
            is Loaded -> snapshotFlow { flowValue.firstVisibleItemIndex }
                .collect { listener.onScrollPositionChanged(it) }
        }
    }
}
