/*
 * Keeps the player, the proxy settings and a state flow that starts as Idle. fetchVideo launches a
 * VideoFetchCoroutine on Dispatchers.IO in viewModelScope, which writes Loading and then a success
 * or error state into playbackState for PlayerStateLauncher to collect.
 */
package app.dispatch3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for managing fullscreen video playback.
 */
class PlaybackViewModel(
    player: Player,
    proxyHost: String,
    proxyPort: Int
) : ViewModel() {

    private val _playbackState = MutableStateFlow<PlaybackState>(PlaybackState.Idle)
    /**
     * The mutable flow itself is exposed because VideoFetchCoroutine assigns its value directly.
     */
    val playbackState = _playbackState
    val proxyHost = proxyHost
    val proxyPort = proxyPort
    val player = player

    /**
     * Fetch a video stream from the API.
     */
    fun fetchVideo(
        baseUrl: String,
        serviceId: Int,
        movieId: Int,
        path: String,
        refId: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            VideoFetchCoroutine(
                viewModel = this@PlaybackViewModel,
                baseUrl = baseUrl,
                path = path,
                movieId = movieId,
                serviceId = serviceId,
                refId = refId
            ).invoke()
        }
    }

    /**
     * Release player when ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        // Releases the injected player, so that player cannot be used once the ViewModel is
        // cleared.
        player.release()
    }
}
