/*
 * Reflects each playback state the player view model emits in the player view. Loading shows the
 * progress bar. A success with video info sets the manifest URL, starts the preview and
 * cast-button image loads, and sizes the view. Errors show a retry action. Collection keeps
 * suspending the caller while the flow emits.
 */
package player.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.dispatch3.ErrorState
import app.dispatch3.PlaybackState
import app.dispatch3.SuccessState
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the player view model's state and reflects loading, thumbnail images, the manifest URL,
 * the layout aspect ratio and errors in [playerView].
 */
internal suspend fun CoroutineScope.observePlayerState(playerView: VideoPlayerView) {
    val viewModel = playerView.playerViewModel
    viewModel.playbackState.collect { state ->
        playerView.binding.progressBar.visibility = View.INVISIBLE
        when (state) {
            is PlaybackState.Loading -> playerView.binding.progressBar.visibility = View.VISIBLE
            is SuccessState -> state.playbackResponse.videoInfo?.let { displayData ->
                playerView.showIdleState()
                playerView.manifestUrl = displayData.url
                val thumbnail = playerView.binding.previewImage
                val imageLoader = Coil.imageLoader(thumbnail.context)
                val request = ImageRequest.Builder(thumbnail.context)
                request.data(displayData.thumbnailUrl)
                request.target(ImageViewTarget(thumbnail))
                // Enqueueing returns at once, so the image arrives after the rest of this block
                // has run.
                imageLoader.enqueue(request.build())
                val expandedPlayerView = playerView.expandedPlayerView
                val controllerBinding = expandedPlayerView.controllerBinding
                // The cast button image is requested only when the expanded player's controller
                // binding exists.
                if (controllerBinding != null) {
                    val castToggle = controllerBinding.castButton
                    val castImageLoader = Coil.imageLoader(castToggle.context)
                    val castRequest = ImageRequest.Builder(castToggle.context)
                    castRequest.data(displayData.controllerImageUrl)
                    castRequest.target(ImageViewTarget(castToggle))
                    castImageLoader.enqueue(castRequest.build())
                }
                val layoutParams = playerView.layoutParams
                val width = displayData.width
                val height = displayData.height
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    val constraintParams = playerView.layoutParams as ConstraintLayout.LayoutParams
                    // For 2560x1080 the ratio is about 2.37, giving "H, 16:9". For 720x1280 it is
                    // 0.5625, giving "H, 3:4". For 1920x1080 it equals the threshold rather than
                    // exceeding it, so the result is "H, 1920:1080".
                    val ratio = width.toFloat() / height
                    // Very wide videos are shown as 16:9, very tall ones as 3:4
                    constraintParams.dimensionRatio = if (width > height && ratio > 1.7777778f) "H, 16:9"
                    else if (width < height && ratio < 0.75f) "H, 3:4"
                    else "H, $width:$height"
                    playerView.layoutParams = constraintParams
                } else if (layoutParams is RecyclerView.LayoutParams) {
                    // Inside a RecyclerView, the adjustment waits for the next layout pass. The
                    // listener removes itself first, so it runs only once.
                    playerView.viewTreeObserver.addOnGlobalLayoutListener(
                        object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                playerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                playerView.adjustAspectRatio(width, height)
                            }
                        }
                    )
                } else {
                    // With any other layout params, the aspect ratio is adjusted immediately.
                    playerView.adjustAspectRatio(width, height)
                }
            } ?: playerView.showError(null)

            is ErrorState -> playerView.showError(state.retryAction)
            else -> Unit
        }
    }
}
