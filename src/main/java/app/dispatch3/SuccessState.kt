package app.dispatch3

import app.model.PlaybackResponse

/**
 * Success state with the playback response.
 */
data class SuccessState(val playbackResponse: PlaybackResponse) : PlaybackState() {
    /**
     * Logged as "Success" rather than the class name, matching ErrorState's style.
     */
    override fun toString(): String = "Success(playbackResponse=$playbackResponse)"
}
