/*
 * Shows a video inline behind a preview image and play button, and can move the same player into a
 * full-screen overlay added through the WindowManager. The constructor binds the layout and builds
 * the overlay window parameters. If the shared player is not already playing, it also wires the
 * preview and control buttons; otherwise it only pauses. The player holder, status bus, view
 * model, expanded view, control binding and back callback are lazy and shared by the methods, so
 * the first access creates each one. A status coroutine runs until ON_DESTROY, and lifecycle
 * pausing and release only happen after setLifecycleOwner registers this view.
 */
package player.ui

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import app.dispatch3.PlaybackViewModel
import app.dispatch3.PlayerHolder
import app.dispatch3.PlayerHost
import app.fullscreen.controls.RotateClickListener
import app.fullscreen.controls.SeekListener
import app.player.ui.ControllerBinding
import androidx.activity.OnBackPressedCallback
import app.playback.PlayerStatusBus
import jp.co.valvilio.travel.andro.R
import options.ErrorState
import options.OptionNone
import options.OptionRecent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import options.PlayerViewEvent
import options.PlayerViewEventListener

class VideoPlayerView @JvmOverloads constructor(context: Context) : ConstraintLayout(context, null), PlayerHost, LifecycleEventObserver {

    internal val binding: VideoPlayerBinding

    /**
     * Yields null when the player view has no PlayerControlView child, or that child has no
     * ConstraintLayout. Callers then skip all control wiring.
     */
    private val controllerBindingLazy = lazy {
        // The controls are bound from the first ConstraintLayout inside the player's control view.
        val controlView = (0 until playerView.childCount).map { playerView.getChildAt(it) }
            .firstOrNull { it is androidx.media3.ui.PlayerControlView } as ViewGroup?
        (controlView?.let { view -> (0 until view.childCount).map { view.getChildAt(it) } }
            ?.firstOrNull { it is ConstraintLayout } as ConstraintLayout?)?.let { ControllerBinding.bind(it) }
    }
    /**
     * Null when the context gives no WindowManager. Adding and removing the overlay then do
     * nothing.
     */
    private val windowManager: WindowManager?
    private val windowParams: WindowManager.LayoutParams
    private val expandedPlayerViewLazy = lazy { createExpandedPlayerView(context) }
    private val playerStatusObserverLazy = lazy { PlayerStatusBus() }
    /**
     * Reporting goes through playerStatusObserver, so reading this also creates the status bus
     * first.
     */
    private val vpPlayerLazy = lazy { PlayerHolder(context.applicationContext, playerStatusObserver, null) }
    /**
     * Enabled from creation. It is added to the dispatcher only in enterFullscreen and removed in
     * exitFullscreen.
     */
    private val backPressedCallbackLazy = lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = exitFullscreen(context, expandedPlayerView)
        }
    }

    // Internal state
    private val tag: String = ""
    private val playerViewModelLazy = lazy { createPlayerViewModel() }

    /**
     * Read by startPlayback only while the player is idle. If it is null or empty, nothing is
     * prepared, yet the UI still switches to playback.
     */
    var manifestUrl: String? = null

    // Public external hooks
    var playerViewEventListener: PlayerViewEventListener? = null

    private var statusJob: Job? = null

    init {
        // Inflated without attaching. It becomes a child only in the not-playing branch below.
        val view = LayoutInflater.from(context).inflate(R.layout.app_view_video_player, this, false)

        // Every child view of the layout is required.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // When a lookup fails, the thrown message carries the resource name of the missing id.
        val banner = ViewBindings.findChildViewById<ImageView>(view, R.id.banner)
            ?: throw missingView(R.id.banner)
        val adultPage = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adultPage)
            ?: throw missingView(R.id.adultPage)
        val bannerVirtual = ViewBindings.findChildViewById<ImageView>(view, R.id.bannerVirtual)
            ?: throw missingView(R.id.bannerVirtual)
        val bannerDisabled = ViewBindings.findChildViewById<ProgressBar>(view, R.id.bannerDisabled)
            ?: throw missingView(R.id.bannerDisabled)
        val filmsRoot = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.filmsRoot)
            ?: throw missingView(R.id.filmsRoot)
        val profileRoot = ViewBindings.findChildViewById<PlayerView>(view, R.id.profileRoot)
            ?: throw missingView(R.id.profileRoot)
        // Only checked for presence; it is not kept in the binding.
        ViewBindings.findChildViewById<TextView>(view, R.id.screenFloating)
            ?: throw missingView(R.id.screenFloating)
        val bannerTag = ViewBindings.findChildViewById<ImageView>(view, R.id.bannerTag)
            ?: throw missingView(R.id.bannerTag)
        val root = view as FrameLayout
        binding = VideoPlayerBinding(
            root,
            banner,
            adultPage,
            bannerVirtual,
            bannerDisabled,
            filmsRoot,
            profileRoot,
            bannerTag,
        )

        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        // A full-screen, non-focusable, translucent window for the expanded view, centered.
        val params = WindowManager.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.TYPE_APPLICATION,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.CENTER
        // Short-edge cutout mode exists from API 28 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        windowParams = params
        // This first access creates the status bus and the holder. If the player is already
        // playing, it is paused, and the layout is neither added nor are any listeners set.
        if (vpPlayer.player!!.isPlaying) {
            vpPlayer.pausePlayer()
        } else {
            addView(root)
            if (vpPlayer.player != null) {
                // An existing player on the PlayerView is kept.
                if (playerView.player == null) {
                    playerView.player = vpPlayer.player!!
                }
            }
            // The controller stays off until startPlayback enables it, so at first only the
            // preview and play button respond.
            playerView.useController = false

            binding.playerView.visibility = GONE
            binding.previewImage.visibility = VISIBLE
            binding.playButton.visibility = VISIBLE

            binding.playButton.setOnClickListener { startPlayback() }

            // playButton is VISIBLE at this point, so the seek and skip controls start hidden.
            updateControls()
            val controllerBinding = controllerBinding
            if (controllerBinding != null) {
                controllerBinding.playButton.setOnClickListener { startPlayback() }
                controllerBinding.timeBar.addListener(SeekListener(this, 1))

                val rotateClickListener = RotateClickListener(this, controllerBinding, 1)
                controllerBinding.previousButton.setOnClickListener(rotateClickListener)
                controllerBinding.nextButton.setOnClickListener { enterFullscreen() }
            }
        }
        // Runs in its own main-thread scope, not tied to any lifecycle; only ON_DESTROY cancels
        // it.
        statusJob = CoroutineScope(Dispatchers.Main).launch {
            // Player status: buffering shows the loading indicator, the end and errors are reported.
            playerStatusObserver.statusFlow.collect { status ->
                binding.progressBar.visibility = if (status is OptionNone) VISIBLE else INVISIBLE
                // Any other status only updates the progress bar.
                when (status) {
                    is OptionRecent -> playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.PLAY_END)
                    is ErrorState -> showError(null)
                }
            }
        }
    }

    private fun createPlayerViewModel(): PlaybackViewModel {
        // Throws if the holder has no player.
        return PlaybackViewModel(this.vpPlayer.player!!, this.tag, 0)
    }

    private val backPressedCallback get() = backPressedCallbackLazy.value as OnBackPressedCallback
    private val controllerBinding get() = controllerBindingLazy.value as ControllerBinding?
    internal val expandedPlayerView get() = expandedPlayerViewLazy.value
    internal val playerViewModel get() = playerViewModelLazy.value
    internal val vpPlayer get() = vpPlayerLazy.value as PlayerHolder

    override val playerView: PlayerView get() = binding.playerView

    val playerStatusObserver: PlayerStatusBus get() = playerStatusObserverLazy.value as PlayerStatusBus

    /**
     * Reading expandedPlayerView here creates the expanded view if it does not exist yet.
     */
    internal fun showIdleState() {
        binding.errorLayout.visibility = GONE
        binding.idleLayout.visibility = VISIBLE
        expandedPlayerView.binding.pending.visibility = GONE
    }

    fun requestPlayback(service: String, path: String, movieId: Int, refId: Int) {
        // Both ids zero throws IllegalArgumentException before any fetch.
        require(movieId != 0 || refId != 0) { "Either movieId or refId must be provided" }
        playerViewModel.fetchVideo(service, movieId, refId, path, null)
    }

    /**
     * Height is the width divided by the video ratio, clamped between width×9/16 and width×4/3.
     * Example at width 1080: a 2:1 video gives 540, raised to 607; a 1:1 video keeps 1080; a 9:16
     * video gives 1920, capped at 1440. Before layout, width is 0 and the height becomes 0.
     */
    fun adjustAspectRatio(videoWidth: Int, videoHeight: Int) {
        if (videoWidth == 0 || videoHeight == 0) return
        val screenWidth = width
        val heightFor16By9 = (screenWidth / (16f / 9f)).toInt()
        val heightFor4By3 = (screenWidth / (3f / 4f)).toInt()
        val heightForVideoRatio = (screenWidth / (videoWidth.toFloat() / videoHeight)).toInt()
        layoutParams = layoutParams.apply {
            height = if (heightForVideoRatio < heightFor16By9) heightFor16By9 else if (heightForVideoRatio <= heightFor4By3) heightForVideoRatio else heightFor4By3
        }
    }

    /**
     * With a retry function, both the retry button and the expanded view's actions reset to idle
     * first and then call it. With null, only retry is hidden and the actions keep their state.
     * Either way the expanded view is created if needed.
     */
    fun showError(function: (() -> Unit)?) {
        playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.ERROR)
        binding.idleLayout.visibility = GONE
        binding.errorLayout.visibility = VISIBLE
        expandedPlayerView.playerView?.visibility = GONE
        expandedPlayerView.binding.pending.visibility = VISIBLE
        val retryButton = binding.retryButton
        if (function != null) {
            retryButton.visibility = VISIBLE
            retryButton.setOnClickListener { showIdleState(); function() }
            expandedPlayerView.binding.actions.visibility = VISIBLE
            expandedPlayerView.binding.actions.setOnClickListener { showIdleState(); function() }
        } else {
            retryButton.visibility = GONE
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                // Pauses and reports only while not fullscreen, so the overlay keeps playing
                // across ON_STOP. Reading the property creates the expanded view.
                if (!this.expandedPlayerView.isAttachedToWindow) {
                    playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.PAUSE)
                    vpPlayer.pausePlayer()
                }
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Pauses without sending an event.
                vpPlayer.pausePlayer()
            }
            Lifecycle.Event.ON_DESTROY -> {
                statusJob?.cancel()
                // The isInitialized check avoids creating the expanded view just to remove it.
                if (expandedPlayerViewLazy.isInitialized() && expandedPlayerView.isAttachedToWindow) {
                    windowManager?.removeView(expandedPlayerView)
                }
                vpPlayer.releasePlayer()
            }
            else -> {
            }
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(this)
        // Each call adds the observer and launches another observePlayerState coroutine in the
        // owner's scope.
        lifecycleOwner.lifecycleScope.launch { observePlayerState(this@VideoPlayerView) }
    }

    /**
     * Seek and skip controls take the opposite visibility of playButton. They are INVISIBLE
     * while the preview is visible and VISIBLE after startPlayback hides it. Without a controller
     * binding this does nothing.
     */
    fun updateControls() {
        val controllerBinding = controllerBinding ?: return
        val currentVisibility = binding.playButton.visibility
        val targetVisibility = if (currentVisibility == VISIBLE) INVISIBLE else VISIBLE

        // The mute icons follow the holder's flag, independent of playButton.
        controllerBinding.mutedIcon.visibility = if (vpPlayer.muted) VISIBLE else INVISIBLE
        controllerBinding.unmutedIcon.visibility = if (vpPlayer.muted) INVISIBLE else VISIBLE
        controllerBinding.previousButton.visibility = targetVisibility
        controllerBinding.nextButton.visibility = targetVisibility
        controllerBinding.positionView.visibility = targetVisibility
        controllerBinding.durationView.visibility = targetVisibility
        controllerBinding.timeBar.visibility = targetVisibility
    }

    /**
     * Flips the flag, icons and volume (0 or 1) together, in the same way as mode 1 of
     * ControlsClickListener.
     */
    internal fun toggleMute(controller: ControllerBinding) {
        if (vpPlayer.muted) {
            controller.mutedIcon.visibility = INVISIBLE
            controller.unmutedIcon.visibility = VISIBLE
            vpPlayer.muted = false
            vpPlayer.player!!.volume = 1f
            playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.UNMUTE)
        } else {
            controller.mutedIcon.visibility = VISIBLE
            controller.unmutedIcon.visibility = INVISIBLE
            vpPlayer.muted = true
            vpPlayer.player!!.volume = 0f
            playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.MUTE)
        }
    }

    fun startPlayback() {
        // Idle means no media is loaded, so manifestUrl is set and prepared before play. Any other
        // state simply resumes.
        if (vpPlayer.player!!.playbackState == Player.STATE_IDLE) {
            val url = manifestUrl
            if (url != null && url.isNotEmpty()) {
                vpPlayer.player!!.setMediaItem(MediaItem.fromUri(url))
                vpPlayer.player!!.prepare()
                vpPlayer.player!!.play()
            }
        } else {
            vpPlayer.player!!.play()
        }

        // Switches to playback even if no URL was loaded.
        binding.playerView.visibility = VISIBLE
        binding.previewImage.visibility = INVISIBLE
        binding.playButton.visibility = INVISIBLE
        playerView.useController = true
        // Must follow hiding playButton, so that updateControls shows the seek and skip controls.
        updateControls()
        playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.PLAY)
    }

    fun pauseIfPlaying() {
        if (vpPlayer.player!!.isPlaying) {
            vpPlayer.pausePlayer()
            playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.PAUSE)
        }
    }

    /**
     * The expanded view shares this holder. The listener is copied at creation, so a listener
     * assigned later does not reach the expanded view.
     */
    private fun createExpandedPlayerView(context: Context): ExpandedPlayerView {
        return ExpandedPlayerView(context).apply {
            vpPlayer = this@VideoPlayerView.vpPlayer
            this.closeAction = { this@VideoPlayerView.exitFullscreen(context, this) }
            this.playerViewEventListener = this@VideoPlayerView.playerViewEventListener
        }
    }

    fun enterFullscreen() {
        // The player is detached from the inline view before it is attached to the expanded one.
        playerView.player = null
        expandedPlayerView.playerView?.player = vpPlayer.player!!
        // The expanded view is shown as a separate window above the activity.
        windowManager?.addView(expandedPlayerView, windowParams)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        (context as? Activity)?.let { activity ->
            activity.window?.let { window ->
                val insetsController = WindowCompat.getInsetsController(window, this)
                insetsController.systemBarsBehavior = 2
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
        playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.EXPAND)
        (context as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(backPressedCallback)
    }

    /**
     * Undoes enterFullscreen: it removes the back callback, shows the system bars, moves the
     * player back to the inline view, and removes the overlay.
     */
    fun exitFullscreen(context: Context, expanded: ExpandedPlayerView) {
        backPressedCallback.remove()
        playerViewEventListener?.onPlayerViewEvent(PlayerViewEvent.SHRINK)
        ViewCompat.setOnApplyWindowInsetsListener(this, null)
        (context as? Activity)?.let { activity ->
            activity.window?.let { window ->
                val insetsController = WindowCompat.getInsetsController(window, this)
                insetsController.systemBarsBehavior = 1
                insetsController.show(WindowInsetsCompat.Type.systemBars())
            }
        }
        expanded.playerView?.player = null
        playerView.player = vpPlayer.player!!
        (context as? Activity)?.requestedOrientation = 1
        // The attachment check makes a second call skip removal.
        if (expanded.isAttachedToWindow) {
            windowManager?.removeView(expanded)
        }
        // Restores the control visibility based on the current playButton state.
        updateControls()
    }
}
