/*
 * Broadcasts playback states to collectors, keeping the latest one so late collectors receive it,
 * and posting never suspends.
 */
package app.playback

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import options.PlaybackState

class PlayerStatusBus {
    /**
     * One replayed value plus one extra slot, dropping the oldest when full, so tryEmit always
     * succeeds.
     */
    private val statusChannel = MutableSharedFlow<PlaybackState>(1, 1, BufferOverflow.DROP_OLDEST)

    val statusFlow = statusChannel.asSharedFlow()

    fun post(playerStatus: PlaybackState) {
        statusChannel.tryEmit(playerStatus)
    }
}
