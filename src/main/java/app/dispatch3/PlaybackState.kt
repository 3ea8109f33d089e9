package app.dispatch3

/**
 * State of a playback fetch, written by VideoFetchCoroutine and read by the state collectors.
 */
sealed class PlaybackState {
    object Idle : PlaybackState()

    object Loading : PlaybackState()
}
