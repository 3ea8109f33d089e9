package app.fullscreen.controls

import android.view.View
import app.player.ui.PlayerControlsBinding
import n4.NavigationHelper
import options.PlayerViewEvent
import options.PlayerViewEventListener
import s2.PlaybackPlayer

class MuteClickListener(
    private val player: PlaybackPlayer?,
    private val controls: PlayerControlsBinding?,
    private val playerViewEventListener: PlayerViewEventListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null or not-ready player takes the muted branch. MUTE is reported even when player is
        // null and no volume is set.
        player?.takeIf { NavigationHelper.isReady(it) }?.let {
            controls?.apply {
                muteButton?.visibility = View.VISIBLE
                isFullscreenButton?.visibility = View.INVISIBLE
            }
            // 1f is full volume and 0f silences. The buttons swap visibility to match.
            it.setVolume(1f)
            playerViewEventListener(PlayerViewEvent.UNMUTE)
        } ?: run {
            controls?.apply {
                muteButton?.visibility = View.INVISIBLE
                isFullscreenButton?.visibility = View.VISIBLE
            }
            player?.setVolume(0f)
            playerViewEventListener(PlayerViewEvent.MUTE)
        }
    }
}
