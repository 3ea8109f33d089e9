/*
 * Handles one of two click actions, picked by kind: 0 flips an activity between portrait and
 * landscape, and any other value toggles mute on a VideoPlayerView. target and data are cast to
 * the types each kind needs, so callers must pass matching objects.
 */
package app.fullscreen.controls

import android.content.pm.ActivityInfo
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.player.ui.ControllerBinding
import android.content.res.Configuration
import options.PlayerViewEvent
import options.PlayerViewEventListener
import player.ui.VideoPlayerView

class RotateClickListener(
    private val target: KeyEvent.Callback?,
    private val data: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Switches the activity between portrait and landscape
            0 -> {
                // A null target skips the rotation, but data is still cast without a null check,
                // so it must be a PlayerViewEventListener.
                val activity = target as AppCompatActivity?
                val playerViewEventListener = data as PlayerViewEventListener
                if (activity != null) {
                    // Any configuration other than portrait, including undefined, switches to
                    // portrait. The event is reported before the new orientation is requested.
                    val orientation = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                        playerViewEventListener(PlayerViewEvent.ROTATE_LANDSCAPE)
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        playerViewEventListener(PlayerViewEvent.ROTATE_PORTRAIT)
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    activity.requestedOrientation = orientation
                }
            }
            else -> {
                // Both casts are non-null, so a null or mismatched target or data throws here.
                val exoPlayerView = target as VideoPlayerView
                val controls = data as ControllerBinding
                exoPlayerView.toggleMute(controls)
            }
        }
    }
}
