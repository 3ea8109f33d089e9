/*
 * Turns each PlaybackState into changes on FullscreenPlayerActivity; PlayerStateLauncher passes
 * invoke to collectLatest, so it runs once per emitted state. A SuccessState with video info loads
 * the URL into activity.player, sets button visibility from autoPlay, volume and orientation,
 * wires the control listeners and registers a volume observer. A SuccessState without video info,
 * or an ErrorState, hands a FetchRetryAction built from the constructor's request fields to
 * activity.setupControls.
 */
package app.dispatch3

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import app.fullscreen.controls.MuteClickListener
import app.fullscreen.controls.PlayerHideClickListener
import app.fullscreen.controls.RotateClickListener
import app.fullscreen.controls.SeekListener
import app.fullscreen.controls.TransportClickListener
import app.playback.VolumeObserver
import app.player.PlayerFactory
import android.content.res.Configuration
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity

/**
 * Applies each [PlaybackState] to the fullscreen activity.
 *
 * Shows the loading indicator, binds the player and its controls when a playback
 * response with video info arrives, and hands the retry to the activity otherwise.
 */
class PlayerStateCollector(
    private val activity: FullscreenPlayerActivity,
    private val autoPlay: Boolean,
    private val baseUrl: String,
    private val path: String,
    private val serviceId: Int,
    private val movieId: Int,
    private val refId: String?
) {

    /**
     * Every call first hides the indicator and only the Loading branch shows it again, so it stays
     * visible just while the latest state is Loading.
     */
    suspend operator fun invoke(playbackState: PlaybackState) {
        // Hide loading indicator
        activity.binding?.cache?.visibility = View.INVISIBLE

        when (playbackState) {
            is PlaybackState.Loading -> {
                activity.binding?.cache?.visibility = View.VISIBLE
            }

            is SuccessState -> {
                val videoInfo = playbackState.playbackResponse.videoInfo
                // A successful response can still carry no videoInfo; that case skips the player
                // and takes the retry path in the else branch.
                if (videoInfo != null) {
                    activity.binding?.pending?.visibility = View.GONE
                    // Show player container
                    activity.binding?.active?.visibility = View.VISIBLE

                    // Set up media source
                    activity.player.setMediaItem(
                        PlayerFactory.createMediaItem(videoInfo.url)
                    )
                    // prepare follows setMediaItem so the player loads the new item; play below
                    // then starts it once it is ready.
                    activity.player.prepare()

                    // Without autoPlay the player stays prepared but paused, and shuffleButton
                    // keeps its current visibility, which then drives the transport buttons and
                    // hide-on-touch below.
                    if (autoPlay) {
                        activity.player.play()
                        activity.viewModel?.shuffleButton?.visibility = View.INVISIBLE
                        activity.viewModel?.castButton?.visibility = View.INVISIBLE
                    }

                    // activity.player is used above without a null check, so the null checks on
                    // styledPlayer below only satisfy its nullable type.
                    val styledPlayer: Player? = activity.player
                    val playerView = activity.binding?.handle
                    val playerControlsView = activity.viewModel

                    // Close action for the close button
                    val callbacks = FullscreenActions(activity, 5)

                    // Next, previous and repeat are shown only once the start button is gone. With
                    // autoPlay that has already happened above.
                    playerControlsView?.let { bindings ->
                        // Transport buttons stay hidden while the start button is shown
                        val transportVisibility =
                            if (bindings.shuffleButton.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
                        // With autoPlay shuffleButton was just set INVISIBLE, so
                        // transportVisibility is VISIBLE; without autoPlay a VISIBLE shuffleButton
                        // gives INVISIBLE.
                        bindings.nextButton.visibility = transportVisibility
                        bindings.previousButton.visibility = transportVisibility
                        bindings.repeatButton.visibility = transportVisibility
                    }
                    // Hide on touch is enabled whenever shuffleButton is not VISIBLE, including
                    // when viewModel is null, since null != VISIBLE is true.
                    playerView?.setControllerHideOnTouch(
                        playerControlsView?.shuffleButton?.visibility != View.VISIBLE
                    )

                    playerControlsView?.let { bindings ->
                        // Load thumbnail using Coil
                        videoInfo.thumbnailUrl?.let {
                            val imageLoader = Coil.imageLoader(bindings.castButton.context)
                            val request = ImageRequest.Builder(bindings.castButton.context).apply {
                                data(it)
                                target(ImageViewTarget(bindings.castButton))
                            }.build()
                            // enqueue returns at once and the thumbnail is drawn into castButton
                            // later; when thumbnailUrl is null nothing is requested.
                            imageLoader.enqueue(request)
                        }

                        // Show either the play or the pause button
                        bindings.fullscreenButton.visibility =
                            if (styledPlayer != null && styledPlayer.volume == 0f) View.VISIBLE else View.INVISIBLE
                        // Exactly one of fullscreenButton and muteButton is visible: volume 0f
                        // shows fullscreenButton, while any other volume, such as 0.5f, shows
                        // muteButton.
                        bindings.muteButton.visibility =
                            if (styledPlayer != null && styledPlayer.volume == 0f) View.INVISIBLE else View.VISIBLE

                        // Show the icon matching the current state
                        bindings.captionsButton.visibility =
                            if ((activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) View.VISIBLE else View.INVISIBLE
                        // Portrait shows captionsButton and hides settingsButton; landscape or any
                        // other orientation value does the reverse.
                        bindings.settingsButton.visibility =
                            if ((activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)) View.INVISIBLE else View.VISIBLE

                        // Button Actions via Activity Callbacks
                        bindings.backButton.setOnClickListener { callbacks.invoke() }

                        // Each setOnClickListener replaces the listener set by an earlier
                        // SuccessState, so click handlers do not stack.
                        bindings.shuffleButton.setOnClickListener(
                            PlayerHideClickListener(
                                bindings,
                                playerView,
                                styledPlayer,
                                bindings,
                                activity
                            )
                        )

                        bindings.adContainer.setOnClickListener(
                            MuteClickListener(styledPlayer, bindings, activity)
                        )

                        bindings.overlayContainer.setOnClickListener(
                            RotateClickListener(activity, activity, 0)
                        )

                        // The three transport buttons share TransportClickListener and differ only
                        // in the last argument: 0 for repeat, 1 for previous, 2 for next.
                        bindings.repeatButton.setOnClickListener(
                            TransportClickListener(
                                styledPlayer,
                                activity,
                                0
                            )
                        )

                        bindings.previousButton.setOnClickListener(
                            TransportClickListener(
                                styledPlayer,
                                activity,
                                1
                            )
                        )

                        bindings.nextButton.setOnClickListener(
                            TransportClickListener(
                                styledPlayer,
                                activity,
                                2
                            )
                        )
                        // addListener adds to the time bar's listeners rather than replacing them,
                        // so each SuccessState with video info registers one more SeekListener.
                        bindings.timeBar.addListener(
                            SeekListener(
                                styledPlayer,
                                activity
                            )
                        )
                    }

                    playerView?.player = activity.player

                    // Register the observer and keep its handle on the activity
                    val handler = Handler(Looper.getMainLooper())
                    // The main-looper handler makes the observer's callbacks run on the UI thread;
                    // notifyForDescendants true covers every URI under Settings.System, and the
                    // new observer replaces the reference in activity.helper.
                    activity.helper = VolumeObserver(activity, handler, ObserverCallback(activity, 0)).also {
                        activity.contentResolver.registerContentObserver(android.provider.Settings.System.CONTENT_URI, true, it)
                    }

                } else {
                    // No valid video stream returned
                    activity.setupControls(
                        FetchRetryAction(
                            activity,
                            baseUrl,
                            path,
                            serviceId,
                            movieId,
                            refId,
                            0
                        )
                    )
                }
            }

            is ErrorState -> {
                // The ErrorState's own throwable and retryAction are not read here; the retry is
                // rebuilt from this collector's fields, with last argument 1 instead of the 0 used
                // for a missing videoInfo.
                activity.setupControls(
                    FetchRetryAction(
                        activity,
                        baseUrl,
                        path,
                        serviceId,
                        movieId,
                        refId,
                        1
                    )
                )
            }

            else -> Unit
        }
    }
}
