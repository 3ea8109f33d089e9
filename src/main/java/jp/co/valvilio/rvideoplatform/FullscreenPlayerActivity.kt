/*
 * Shows a video fullscreen. onCreate inflates the layout, binds its required children into
 * FullscreenPlayerBinding, hides the system bars and reads the playback parameters from the intent
 * extras. When a service id is present along with either a movie id or a reference id, it creates
 * the OrientationController, starts the event and state launchers in lifecycleScope and asks the
 * PlaybackViewModel to fetch the video. Otherwise it shows the pending layout with only a close
 * button. The other lifecycle callbacks pause the player, tie auto-rotation to window focus and
 * release the view, observer and controller on destroy.
 */
package jp.co.valvilio.rvideoplatform


import app.dispatch3.FullscreenActions
import app.dispatch3.PlaybackViewModel
import app.dispatch3.PlayerEventLauncher
import app.dispatch3.PlayerHost
import app.dispatch3.PlayerStateLauncher

import app.player.ui.PlayerControlsBinding
import app.player.ui.FullscreenPlayerBinding

import options.PlayerViewEvent
import options.PlayerViewEventListener

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import app.fullscreen.controls.OrientationController
import app.fullscreen.controls.RotationHost

import app.playback.PlayerStatusBus
import app.playback.VolumeObserver

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

import androidx.viewbinding.ViewBindings

import kotlinx.coroutines.launch

import androidx.appcompat.app.AppCompatActivity

open class FullscreenPlayerActivity : AppCompatActivity(), PlayerHost, PlayerViewEventListener,
    RotationHost {

    /**
     * All three lazies take FullscreenActions with selectors 0, 1 and 2, and their values are cast
     * to PlayerControlsBinding, ExoPlayer and PlaybackViewModel where they are used.
     */
    val viewModelLazy = lazy(FullscreenActions(this, 0))
    val eventHandler = PlayerStatusBus()
    val playerLazy = lazy(FullscreenActions(this, 1))
    val loaderLazy = lazy(FullscreenActions(this, 2))

    /**
     * Created only on the playback path in onCreate, and left null if construction throws
     * IllegalStateException, so every use goes through a null-safe call.
     */
    var playbackController: OrientationController? = null

    var binding: FullscreenPlayerBinding? = null

    var helper: VolumeObserver? = null

    /**
     * Null before onCreate binds the layout and again after onDestroy clears the binding.
     */
    final override val playerView: PlayerView?
        get() = binding?.handle

    val viewModel: PlayerControlsBinding?
        get() = viewModelLazy.value as PlayerControlsBinding?

    val player: ExoPlayer
        get() = playerLazy.value as ExoPlayer

    @Suppress("MagicNumber")
    fun applyFullscreenInsets() {
        val container = binding?.state ?: return
        val window = window

        // With this behavior, a swipe shows the bars only briefly. The listener hides the system
        // bars on every insets dispatch and passes the insets on unchanged.
        val controller = WindowInsetsControllerCompat(window, container)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.setOnApplyWindowInsetsListener(
            container
        ) { _, insets -> controller.hide(WindowInsetsCompat.Type.systemBars()); insets }
    }

    /**
     * Swaps the player layout for the pending layout. The selection button closes the activity and
     * the actions button runs onDismiss.
     */
    fun setupControls(onDismiss: () -> Unit) {
        binding?.active?.visibility = View.GONE
        binding?.pending?.visibility = View.VISIBLE
        binding?.selection?.setOnClickListener { finish() }
        binding?.actions?.setOnClickListener { onDismiss() }
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait the captions button shows and settings is hidden, and landscape swaps them.
        // INVISIBLE keeps each button's layout space.
        val isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        viewModel?.captionsButton?.visibility = if (isPortrait) View.VISIBLE else View.INVISIBLE
        viewModel?.settingsButton?.visibility = if (isPortrait) View.INVISIBLE else View.VISIBLE
        applyFullscreenInsets()
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lays the content out edge to edge, under the system bars that applyFullscreenInsets
        // hides.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val view = layoutInflater.inflate(2131558428, null, false)

        // Required children are looked up in order; the first missing one aborts.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // findChildViewById returns null for an absent id, so the safe cast stays null and
        // missingView throws with the resource name. The final lookup only checks that the view
        // exists and does not keep it.
        val selection = ViewBindings.findChildViewById<android.view.View>(view, 2131361906) as ImageView? ?: missingView(2131361906)
        val actions = ViewBindings.findChildViewById<android.view.View>(view, 2131361907) as ImageView? ?: missingView(2131361907)
        val pending = ViewBindings.findChildViewById<android.view.View>(view, 2131361998) as ConstraintLayout? ?: missingView(2131361998)
        val progress = ViewBindings.findChildViewById<android.view.View>(view, 2131362133) as ProgressBar? ?: missingView(2131362133)
        val active = ViewBindings.findChildViewById<android.view.View>(view, 2131362300) as ConstraintLayout? ?: missingView(2131362300)
        val handle = ViewBindings.findChildViewById<android.view.View>(view, 2131362301) as PlayerView? ?: missingView(2131362301)
        ViewBindings.findChildViewById<android.view.View>(view, 2131362423) as TextView? ?: missingView(2131362423)

        val root = view as FrameLayout
        FullscreenPlayerBinding(root, selection, actions, pending, progress, active, handle).also { binding = it }
            .let {
                setContentView(root)
                applyFullscreenInsets()

                val baseUrl = intent.getStringExtra("BUNDLE_PARAM_BASE_URL").orEmpty()
                val path = intent.getStringExtra("BUNDLE_PARAM_PATH").orEmpty()
                // An absent int extra reads as DEFAULT_MODE, so an explicit 0 cannot be told apart
                // from a missing one.
                val serviceId = intent.getIntExtra("BUNDLE_PARAM_SERVICE_ID", DEFAULT_MODE)
                val movieId = intent.getIntExtra("BUNDLE_PARAM_MOVIE_ID", DEFAULT_MODE)
                val viewingRef = intent.getStringExtra("BUNDLE_PARAM_REF_ID")
                val autoPlay = intent.getBooleanExtra("BUNDLE_PARAM_IS_AUTO_PLAY", false)

                // Example: serviceId 3, movieId 0, ref "abc" takes the playback path. serviceId 3,
                // movieId 0 with a null or empty ref falls back, and serviceId 0 always falls
                // back.
                if (serviceId != DEFAULT_MODE && (movieId != DEFAULT_MODE || !viewingRef.isNullOrEmpty())) {
                    try {
                        if (playbackController == null) {
                            playbackController = OrientationController(
                                this,
                                lifecycleScope,
                                this
                            )
                        }
                    } catch (e: IllegalStateException) {
                        // The controller stays unset.
                    }
                    // Both launchers run concurrently in lifecycleScope and are cancelled with the
                    // activity's lifecycle.
                    lifecycleScope.launch { PlayerEventLauncher(this@FullscreenPlayerActivity).launch() }
                    lifecycleScope.launch {
                        PlayerStateLauncher(this@FullscreenPlayerActivity, autoPlay, baseUrl, path, serviceId, movieId, viewingRef)()
                    }
                    (loaderLazy.value as PlaybackViewModel).fetchVideo(
                        baseUrl,
                        serviceId,
                        movieId,
                        path,
                        viewingRef,
                    )
                } else setupControls { }.also {
                    // The actions button is hidden here, so the empty onDismiss cannot be
                    // triggered and only the close button remains.
                    binding?.actions?.visibility = View.GONE
                }
            }

    }

    final override fun onDestroy() {
        helper?.let {
            contentResolver.unregisterContentObserver(it)
        }
        // The player is detached from the PlayerView before the binding is dropped. After that,
        // playerView returns null.
        binding?.handle?.player = null
        binding = null
        super.onDestroy()
        playbackController?.release()
        playbackController = null
    }

    final override fun onPause() {
        super.onPause()
        // Reading player initializes playerLazy if nothing has accessed it yet.
        player.pause()
    }

    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Auto-rotation follows window focus and is switched off while another window holds focus.
        if (hasFocus.not()) {
            playbackController?.autoRotateEnabled = false
        } else {
            playbackController?.autoRotateEnabled = true
        }
    }

    /**
     * Player events are only logged here.
     */
    override fun onPlayerViewEvent(event: PlayerViewEvent) {
        Log.d("FullscreenPlayer", event.name)
    }

    companion object {
        /**
         * Zero marks an absent service id or movie id.
         */
        const val DEFAULT_MODE = 0
    }
}
