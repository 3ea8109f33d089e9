package app.provider

import androidx.compose.runtime.MutableState

/** Sets a screen's flag state (written from its callers, the state-update lambdas). */
fun setFlagState(state: MutableState<Any?>, value: Boolean) {
    state.value = value
}
