package options

import app.model2.MediaPlayer
import app.playback.PlayerStatusBus
import media.AreaHeaderLambda
import media.CancelledBookingStatus
import media.ExtractorOutput

internal class PlaybackListener(
    val player: MediaPlayer,
    val observer: PlayerStatusBus,
    val onFirstPlay: () -> Unit
) : CancelledBookingStatus {

    /**
     * Never reset, so onFirstPlay runs at most once per listener.
     */
    var firstPlayDone: Boolean = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            1 -> observer.post(OptionPopular)
            2 -> observer.post(OptionNone)
            3 -> {
                // Only the first time the ready state is reached.
                if (!firstPlayDone) {
                    // The callback runs before the flag is set; if it throws, the flag stays false
                    // and it runs again on the next state 3.
                    onFirstPlay()
                    firstPlayDone = true
                }

                if (player.isPlaying()) observer.post(OptionFavorite)
                else observer.post(OptionAll)
            }

            4 -> observer.post(OptionRecent)
        }
    }

    /**
     * Only a change to false posts; the reason is ignored.
     */
    override fun onPlayWhenReadyChanged(reason: Int, playWhenReady: Boolean) {
        if (!playWhenReady) {
            observer.post(OptionAll)
        }
    }

    /**
     * Only a switch to playing posts a status; stopping is reported elsewhere.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            return
        }

        observer.post(OptionFavorite)
    }

    override fun onPositionDiscontinuity(
        reason: Int,
        oldPosition: AreaHeaderLambda,
        newPosition: AreaHeaderLambda,
    ) {
        if (reason != 0) return
        // Refreshed first so the state check below reads the updated value.
        player.refreshState()

        if (player.state != 1) return
        observer.post(OptionRecent)
    }

    override fun onError(error: ExtractorOutput) {
        observer.post(ErrorState(error))
    }
}
