/*
 * Triggers a gallery reload when a flag state is set. It reads the flag once per run call. If the
 * flag is true, it emits on the view model's refreshTrigger.
 */
package app.flows

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * フラグが立っている場合に ViewModel のスコープで再読み込みを起動する
 */
internal class ObserveFlagCoroutine(
    private val viewModel: ReviewGalleryViewModel,
    private val contentEventState: State<Boolean>
) {
    /**
     * Checks the flag only at the moment of the call and returns without waiting for the emission.
     */
    suspend fun run(scope: CoroutineScope) {
        // A false flag does nothing; a later change is not observed.
        if (contentEventState.value) {
            // The emission runs in the view model's scope, so it continues after the caller's
            // coroutine ends.
            viewModel.viewModelScope.launch {
                // refreshTrigger replays one value, so a late subscriber still receives this
                // emission.
                viewModel.refreshTrigger.emit(Unit)
            }
        }
    }
}
