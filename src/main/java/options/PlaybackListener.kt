/*
 * Translates Media3 player callbacks into values posted on a status bus. Each player state, loss
 * of play-when-ready, start of playing, automatic repeat-one loop and error posts one option
 * object or an ErrorState; the first ready state triggers onFirstPlay once.
 */
package options

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.playback.PlayerStatusBus

class PlaybackListener(
    val player: Player,
    val observer: PlayerStatusBus,
    val onFirstPlay: (() -> Any?)?
) : Player.Listener {

    /**
     * Ensures onFirstPlay fires only on the first ready state, unless reset.
     */
    var firstPlayDone: Boolean = false

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            1 -> observer.post(OptionPopular.INSTANCE)
            2 -> observer.post(OptionNone.INSTANCE)
            // Ready includes paused, so isPlaying picks the option.
            3 -> {
                // Only the first time the ready state is reached.
                if (!firstPlayDone) {
                    onFirstPlay?.invoke()
                    firstPlayDone = true
                }

                if (player.isPlaying) observer.post(OptionFavorite.INSTANCE)
                else observer.post(OptionAll.INSTANCE)
            }

            4 -> observer.post(OptionRecent.INSTANCE)
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (!playWhenReady) {
            observer.post(OptionAll.INSTANCE)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (!isPlaying) {
            return
        }

        observer.post(OptionFavorite.INSTANCE)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Reason 0 is an automatic transition; repeat-one loops never reach the ended state, so
        // this posts its option instead.
        if (reason != 0) return

        if (player.repeatMode != Player.REPEAT_MODE_ONE) return
        observer.post(OptionRecent.INSTANCE)
    }

    override fun onPlayerError(error: PlaybackException) {
        observer.post(ErrorState(error))
    }
}
