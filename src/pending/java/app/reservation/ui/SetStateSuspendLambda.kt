package app.reservation.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Coroutine body that stores the given value in the state.
class SetStateSuspendLambda(
    val value: String,
    val state: MutableState<String>,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(
        coroutineScope: CoroutineScope,
    ) {
        // The coroutine scope is unused; the only effect is this single write.
        state.value = value
    }

}
