/*
 * Handles a click on player controls in one of three ways, chosen by the mode fixed at
 * construction. Mode 0 starts playback and toggles the previous, next and repeat buttons. Mode 1
 * flips the holder's mute flag together with volume and icons. Any other mode requests the
 * opposite screen orientation. Each branch sends a PlayerViewEvent through the expanded view's
 * listener when one is set.
 */
package player.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import app.player.ui.PlayerControlsBinding
import options.PlayerViewEvent

/**
 * The clicked view argument is never read, so one instance can serve several buttons and always
 * runs the branch for its mode.
 */
class ControlsClickListener(
    private val playerView: ExpandedPlayerView,
    private val controller: PlayerControlsBinding,
    private val mode: Int
) : View.OnClickListener {

    /**
     * Takes its arguments in reverse order and always selects mode 0, the play behavior.
     */
    constructor(controller: PlayerControlsBinding, playerView: ExpandedPlayerView) : this(playerView, controller, 0)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                controller.castButton.visibility = View.INVISIBLE
                controller.shuffleButton.visibility = View.INVISIBLE

                playerView.playerView?.controllerHideOnTouch = true
                // Play is skipped when no holder is set, but a holder whose player is null throws
                // here.
                playerView.vpPlayer?.let { playerHolder ->
                    playerHolder.player!!.play()
                }

                playerView.controllerBinding?.let { controllerBinding ->
                    val visibility = if (controllerBinding.shuffleButton.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                    controllerBinding.previousButton.visibility = visibility
                    controllerBinding.nextButton.visibility = visibility
                    controllerBinding.repeatButton.visibility = visibility
                }

                playerView.playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.PLAY)
            }
            1 -> {
                val muteButton = playerView.vpPlayer

                val expandButton = controller.fullscreenButton
                val unmuteButton = controller.muteButton

                // A null holder takes the else branch, so the icons switch to muted and MUTE is
                // sent although no volume changes.
                if (muteButton != null && muteButton.muted) {
                    unmuteButton.visibility = View.INVISIBLE
                    expandButton.visibility = View.VISIBLE
                    playerView.vpPlayer?.let { playerHolder ->
                        playerHolder.muted = false
                        playerHolder.player!!.volume = 1f
                    }
                    playerView.playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.UNMUTE)
                } else {
                    unmuteButton.visibility = View.VISIBLE
                    expandButton.visibility = View.INVISIBLE
                    playerView.vpPlayer?.let { playerHolder ->
                        playerHolder.muted = true
                        playerHolder.player!!.volume = 0f
                    }
                    playerView.playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.MUTE)
                }
            }
            else -> {
                (playerView.context as? Activity)?.let { activity ->
                    activity.requestedOrientation =
                        if (playerView.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            playerView.playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.ROTATE_LANDSCAPE)
                            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        } else {
                            playerView.playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.ROTATE_PORTRAIT)
                            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        }
                }
                // Captions and settings always take opposite visibility, based on isLandscape at
                // the time of the click.
                controller.captionsButton.visibility = if (playerView.isLandscape()) View.VISIBLE else View.INVISIBLE
                controller.settingsButton.visibility = if (playerView.isLandscape()) View.INVISIBLE else View.VISIBLE
            }
        }
    }
}
