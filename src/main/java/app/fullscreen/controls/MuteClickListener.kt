/*
 * Toggles mute on click. A volume of exactly 0 is restored to 1 and reported as UNMUTE; any other
 * volume is set to 0 and reported as MUTE. The mute and fullscreen buttons swap visibility to
 * match.
 */
package app.fullscreen.controls

import android.view.View
import app.player.ui.PlayerControlsBinding
import options.PlayerViewEvent
import options.PlayerViewEventListener
import androidx.media3.common.Player

class MuteClickListener(
    private val player: Player?,
    private val controls: PlayerControlsBinding?,
    private val playerViewEventListener: PlayerViewEventListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null player also takes the muting branch, so the buttons still swap and MUTE is
        // reported with no volume change.
        player?.takeIf { it.volume == 0f }?.let {
            controls?.apply {
                muteButton?.visibility = View.VISIBLE
                fullscreenButton?.visibility = View.INVISIBLE
            }
            it.volume = 1f
            playerViewEventListener(PlayerViewEvent.UNMUTE)
        } ?: run {
            controls?.apply {
                muteButton?.visibility = View.INVISIBLE
                fullscreenButton?.visibility = View.VISIBLE
            }
            player?.volume = 0f
            playerViewEventListener(PlayerViewEvent.MUTE)
        }
    }
}
