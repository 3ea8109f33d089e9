/*
 * Full-screen player overlay that shows a player and its controls. The constructor inflates the
 * layout, adds it to this view and wires taps to `closeAction`. It also finds the control view's
 * controls and attaches click and seek listeners. `playerView` exposes the layout's handle to
 * `PlayerHost` callers.
 */
package player.ui

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import app.dispatch3.PlayerHolder
import app.dispatch3.PlayerHost
import app.fullscreen.controls.SeekListener
import app.player.ui.FullscreenPlayerBinding
import app.player.ui.PlayerControlsBinding
import options.PlayerViewEventListener

/**
 * Full-screen overlay that VideoPlayerView adds to the WindowManager. It shows the full-screen
 * player layout and its controls for the same player.
 */
class ExpandedPlayerView(context: Context) : ConstraintLayout(context), PlayerHost {

    val binding: FullscreenPlayerBinding

    var vpPlayer: PlayerHolder? = null

    /**
     * Run by taps on the selection view and the back button; while null, those taps do nothing.
     */
    var closeAction: (() -> Unit)? = null

    var playerViewEventListener: PlayerViewEventListener? = null

    override val playerView: PlayerView? get() = binding.handle

    /**
     * Controls found in the player's control view, as in FullscreenActions kind 0.
     */
    val controllerBinding: PlayerControlsBinding? by lazy {
        // Picks the handle's first `PlayerControlView` child, then that view's first
        // `ConstraintLayout` child. If either is missing or binding fails, the result is null.
        val controlView = (0 until binding.handle.childCount).map { binding.handle.getChildAt(it) }
            .firstOrNull { it is PlayerControlView } as PlayerControlView?
        val layout = controlView?.let { view -> (0 until view.childCount).map { view.getChildAt(it) } }
            ?.firstOrNull { it is ConstraintLayout } as ConstraintLayout?
        layout?.let { runCatching { PlayerControlsBinding.bind(it) }.getOrNull() }
    }

    init {
        val view = LayoutInflater.from(context).inflate(2131558428, this, false)
        binding = FullscreenPlayerBinding.bind(view)
            ?: throw NullPointerException("Missing required view in layout 2131558428")
        // The layout is inflated with attachToRoot false, so its state view must be added here or
        // nothing is shown.
        addView(binding.state)
        binding.active.visibility = View.VISIBLE
        binding.pending.visibility = View.GONE
        binding.selection.setOnClickListener { closeAction?.invoke() }
        // Reading the lazy binding here runs the search once; when it is null, no control
        // listeners are attached.
        controllerBinding?.let { controls ->
            controls.backButton.setOnClickListener { closeAction?.invoke() }
            controls.shuffleButton.setOnClickListener(ControlsClickListener(controls, this))
            controls.adContainer.setOnClickListener(ControlsClickListener(this, controls, 1))
            controls.overlayContainer.setOnClickListener(ControlsClickListener(this, controls, 2))
            controls.timeBar.addListener(SeekListener(this, 2))
        }
    }

    /**
     * Reads the current configuration on each call, so it follows rotation.
     */
    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
