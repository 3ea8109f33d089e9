/*
 * Maps a click to one transport command chosen by action: FOR_PLAY toggles between play and pause,
 * FOR_FORWARD seeks forward, and any other value seeks back. Each command is followed by the
 * matching event.
 */
package app.fullscreen.controls

import android.view.View
import options.PlayerViewEvent
import options.PlayerViewEventListener
import androidx.media3.common.Player

class TransportClickListener(
    private val player: Player?,
    private val playerViewEventListener: PlayerViewEventListener,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            FOR_PLAY -> {
                // A null player counts as not playing, so the else branch reports PLAY even though
                // nothing starts.
                if (player?.isPlaying == true) {
                    player.pause()
                    playerViewEventListener(PlayerViewEvent.PAUSE)
                } else {
                    player?.play()
                    playerViewEventListener(PlayerViewEvent.PLAY)
                }
            }

            FOR_FORWARD -> {
                player?.seekForward()
                playerViewEventListener(PlayerViewEvent.SEEK_FORWARD)
            }

            else -> {
                // Any action other than 0 or 1 reaches this branch.
                player?.seekBack()
                playerViewEventListener(PlayerViewEvent.SEEK_BACKWARD)
            }
        }
    }

    /**
     * The constants are private, so callers outside this class pass the raw values 0 and 1.
     */
    companion object {
        private const val FOR_PLAY = 0
        private const val FOR_FORWARD = 1
    }
}
