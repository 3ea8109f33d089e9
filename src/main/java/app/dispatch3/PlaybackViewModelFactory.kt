/*
 * Builds a PlaybackViewModel from the player and proxy settings given to the factory, whatever
 * class is requested.
 */
package app.dispatch3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player

/**
 * Creates [PlaybackViewModel] instances.
 */
class PlaybackViewModelFactory(
    private val player: Player,
    private val proxyHost: String,
    private val proxyPort: Int
) : ViewModelProvider.Factory {
    /**
     * The unchecked cast returns the PlaybackViewModel as T without looking at modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PlaybackViewModel(
            player = player,
            proxyHost = proxyHost,
            proxyPort = proxyPort
        ) as T
    }
}
