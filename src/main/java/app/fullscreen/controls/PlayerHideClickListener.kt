/*
 * On click, hides the cast and shuffle buttons of the main control binding, makes the player view
 * hide its controller on touch, starts playback, sets the fullscreen transport buttons and reports
 * PLAY.
 */
package app.fullscreen.controls

import android.view.View
import androidx.media3.ui.PlayerView
import app.player.ui.PlayerControlsBinding
import options.PlayerViewEvent
import options.PlayerViewEventListener
import androidx.media3.common.Player

class PlayerHideClickListener(
    private val controller: PlayerControlsBinding,
    private val playerView: PlayerView?,
    private val player: Player?,
    private val fullscreenController: PlayerControlsBinding?,
    private val playerViewEventListener: PlayerViewEventListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(controller) {
            castButton.visibility = View.INVISIBLE
            shuffleButton.visibility = View.INVISIBLE
        }
        playerView?.setControllerHideOnTouch(true)
        player?.play()
        // This is skipped entirely when no fullscreen binding is given.
        fullscreenController?.apply {
            // These buttons are shown only while the shuffle button is not visible
            val isShuffleButtonVisible = shuffleButton.visibility == View.VISIBLE
            val buttonVisibility = if (isShuffleButtonVisible) View.INVISIBLE else View.VISIBLE
            previousButton.visibility = buttonVisibility
            nextButton.visibility = buttonVisibility
            repeatButton.visibility = buttonVisibility
        }
        playerViewEventListener(PlayerViewEvent.PLAY)
    }
}
