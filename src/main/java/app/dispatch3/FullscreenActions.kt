/*
 * Bundles the fullscreen player's setup and teardown steps into one no-argument function object,
 * and the kind number given at construction picks the step. Kind 0 binds the control layout, 1
 * creates the player, 2 gets the view model, 3 reports initialization, 4 stops playback with an
 * error, and any other value finishes the activity. Instances serve as callbacks, such as the kind
 * 3 instance handed to the player's listener.
 */
package app.dispatch3

import androidx.media3.ui.PlayerControlView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.player.createPlayer
import app.player.ui.PlayerControlsBinding
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import options.PlaybackListener
import options.PlayerViewEvent

class FullscreenActions(
    private val activity: FullscreenPlayerActivity,
    private val kind: Int,
) : () -> Any? {
    /**
     * The result is whatever the chosen branch yields: the controls binding or null, the new
     * player, the view model, or the event call's return value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The control view is the first child of the player view with the control view type.
            var controlView: PlayerControlView? = null
            val playerView = activity.binding?.handle
            if (playerView != null) {
                for (index in 0 until playerView.childCount) {
                    val child = playerView.getChildAt(index)
                    if (child is PlayerControlView) {
                        controlView = child
                        break
                    }
                }
            }
            // Only direct children are searched at each level, so if no control view is found,
            // every later step here is skipped and the branch yields null.
            controlView?.setAnimationEnabled(false)
            // The controls are bound from the first ConstraintLayout inside the control view.
            var controlsLayout: ConstraintLayout? = null
            if (controlView != null) {
                for (index in 0 until controlView.childCount) {
                    val child = controlView.getChildAt(index)
                    if (child is ConstraintLayout) {
                        controlsLayout = child
                        break
                    }
                }
            }
            controlsLayout?.let { PlayerControlsBinding.bind(it) }
        }

        1 -> {
            // If the extra is missing, the player starts muted.
            val initialMuted = activity.intent.getBooleanExtra("BUNDLE_PARAM_IS_MUTED", true)
            // The listener gets a kind 3 instance, so it can report INITIALIZED back to the
            // activity.
            activity.applicationContext.createPlayer(initialMuted).also { player ->
                player.addListener(PlaybackListener(player, activity.eventHandler, FullscreenActions(activity, 3)))
            }
        }

        2 -> {
            val proxyHost = activity.intent.getStringExtra("BUNDLE_PARAM_PROXY_HOST") ?: ""
            val proxyPort = activity.intent.getIntExtra("BUNDLE_PARAM_PROXY_PORT", 0)
            // The provider returns the view model already held in the activity's store if there is
            // one, so the factory, with whatever activity.player is at this moment, is used only
            // on first creation.
            val viewModel = ViewModelProvider(
                activity.viewModelStore,
                PlaybackViewModelFactory(activity.player, proxyHost, proxyPort),
            )[PlaybackViewModel::class.java]
            viewModel
        }

        3 -> {
            activity.onPlayerViewEvent(PlayerViewEvent.INITIALIZED)
        }

        4 -> {
            // Playback is stopped and its items are cleared before the error is reported.
            activity.player.stop()
            activity.player.clearMediaItems()
            activity.onPlayerViewEvent(PlayerViewEvent.ERROR)
        }

        else -> activity.finish()
    }
}
