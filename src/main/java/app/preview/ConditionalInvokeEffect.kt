/*
 * Calls onTrue on each invocation, but only if the Boolean state reads true then.
 */
package app.preview

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ConditionalInvokeEffect(
    val state: State<Boolean>,
    val onTrue: () -> Unit,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.value) onTrue()
    }

}
