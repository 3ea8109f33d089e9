/*
 * Keeps screen state in a MutableStateFlow and one-off effects in a buffered Channel, and exposes
 * them as uiState and effectFlow. Subclasses change state through updateState, emit effects
 * through sendEffect, and may override onInitialize, which runs when uiState collection starts.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

abstract class BaseViewModel<S, E>(initialState: S) : ViewModel() {

    val mutableState = MutableStateFlow(initialState)

    /**
     * onInitialize runs each time sharing starts. WhileSubscribed(5_000) stops the upstream five
     * seconds after the last collector leaves, so a later collector runs it again.
     */
    val uiState: StateFlow<S> =
        mutableState.onStart {
                    onInitialize()
                }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            initialState
        )

    val effectChannel: Channel<E> = Channel(Channel.BUFFERED)

    val effectFlow: Flow<E> =
        effectChannel.receiveAsFlow()

    open suspend fun onInitialize() {
        // Default no-op
    }
    /**
     * Repeats the read-update-compareAndSet cycle until no other writer has changed the value
     * between the read and the write.
     */
    fun updateState(update: S.() -> S) {
        mutableState.apply {
            while (true) {
                val current = value
                if (compareAndSet(current, update(value))) break
            }
        }
    }
    fun sendEffect(effect: E) {
        viewModelScope.launch {
            effectChannel.send(effect)
        }
    }
}
