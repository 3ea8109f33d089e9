package player.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.J_2
import app.dispatch3.ErrorState
import app.dispatch3.LoadingState
import app.dispatch3.SuccessState
import I3.HashUtils
import we.E_2
import ze.i

/**
 * Collects the player view model's state and reflects loading, thumbnail images, the manifest URL,
 * the layout aspect ratio and errors in [playerView].
 */
internal suspend fun E_2.observePlayerState(playerView: VideoPlayerView) {
    val viewModel = playerView.playerViewModelOf()
    viewModel.state.i { state ->
        playerView.binding.pbLoading.visibility = View.INVISIBLE
        // A SuccessState without display data is shown as an error with a null cause.
        when (state) {
            is LoadingState -> playerView.binding.pbLoading.visibility = View.VISIBLE
            is SuccessState -> state.result.displayData?.let { displayData ->
                playerView.showIdleState()
                playerView.manifestUrl = displayData.manifestUrl
                val thumbnail = playerView.binding.thumbnail
                val imageLoader = J4.a_2.a(thumbnail.context)
                val request = S4.h_2(thumbnail.context)
                request.c = displayData.thumbnailUrl
                request.d = U4.a_2(thumbnail)
                request.n = null
                request.o = null
                request.p = null
                imageLoader.b(request.a())
                val expandedPlayerView = playerView.expandedPlayerViewOf()
                val controllerBinding = expandedPlayerView.controllerBinding
                // The cast toggle image is loaded only when the controller binding exists.
                if (controllerBinding != null) {
                    val castToggle = controllerBinding.btnCastToggle
                    val castImageLoader = J4.a_2.a(castToggle.context)
                    val castRequest = S4.h_2(castToggle.context)
                    castRequest.c = displayData.controllerImageUrl
                    castRequest.d = U4.a_2(castToggle)
                    castRequest.n = null
                    castRequest.o = null
                    castRequest.p = null
                    castImageLoader.b(castRequest.a())
                }
                val layoutParams = playerView.layoutParams
                val width = displayData.width
                val height = displayData.height
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    val constraintParams = playerView.layoutParams as ConstraintLayout.LayoutParams
                    // For example, 2560x1080 gives 2.37, above 16:9, so "H, 16:9" is used;
                    // 600x1000 gives 0.6, below 0.75, so "H, 3:4" is used.
                    val ratio = width.toFloat() / height
                    // Very wide videos are shown as 16:9, very tall ones as 3:4
                    constraintParams.dimensionRatio = if (width > height && ratio > 1.7777778f) "H, 16:9"
                    else if (width < height && ratio < 0.75f) "H, 3:4"
                    else HashUtils.concat("H, ", width, height, ":")
                    // Assigning the params back makes the view lay out again with the new ratio.
                    playerView.layoutParams = constraintParams
                } else if (layoutParams is J_2) {
                    // The ratio is applied from a listener that runs on the next global layout
                    // pass.
                    playerView.viewTreeObserver.addOnGlobalLayoutListener(
                        AspectRatioLayoutListener(playerView, width, height)
                    )
                } else {
                    playerView.applyAspectRatio(width, height)
                }
            } ?: playerView.showError(null)

            is ErrorState -> playerView.showError(state.error)
        }
    }
}
