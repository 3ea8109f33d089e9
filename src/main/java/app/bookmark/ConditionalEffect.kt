package app.bookmark

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** 実行時点で [valueState] が true のときだけ [onEnabled] を呼ぶ。 */
internal suspend fun CoroutineScope.ConditionalEffect(
    valueState: State<Boolean>,
    onEnabled: () -> Unit
) {
    // The state is read once per call. Later changes have no effect until this is called again.
    if (valueState.value) {
        onEnabled()
    }
}
