package jp.co.valvilio.travel.andro.design.foundation.video

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import options.PlayerViewEventListener
import player.ui.VideoPlayerView

/** Playback API base URL used when the caller gives none. */
const val DEFAULT_VIDEO_BASE_URL = "https://video.hotelapp.example/"

/** Platform path segment of the playback endpoint ({platform}/movie/playback). */
const val DEFAULT_VIDEO_PLATFORM = "android"

/** Service id sent with every playback request. */
const val DEFAULT_VIDEO_SERVICE_ID = 1

/**
 * Inline video player for one movie: a [player.ui.VideoPlayerView] that follows the composition's
 * lifecycle and loads the playback data of [movieId].
 */
@Composable
fun VideoPlayerView(
    movieId: Int,
    modifier: Modifier = Modifier,
    baseUrl: String = DEFAULT_VIDEO_BASE_URL,
    path: String = DEFAULT_VIDEO_PLATFORM,
    serviceId: Int = DEFAULT_VIDEO_SERVICE_ID,
    onEvent: (Any?) -> Unit = {},
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    AndroidView(
        factory = { context ->
            createPlayerView(context, onEvent).also { view ->
                view.setLifecycleOwner(lifecycleOwner)
                updateVideoPlayerView(view, baseUrl, path, serviceId, movieId)
            }
        },
        modifier = modifier,
    )
}

/**
 * Creates the player view; every player event is handed to [onEvent].
 */
fun createPlayerView(context: Context, onEvent: (Any?) -> Unit): VideoPlayerView =
    VideoPlayerView(context).also { applyPlayerEventListener(PlayerViewEventListener { onEvent(it) }, it) }

fun applyPlayerEventListener(listener: PlayerViewEventListener, view: VideoPlayerView) {
    view.playerViewEventListener = listener
}

/**
 * Requests the playback data of [movieId]; the view plays it once the response arrives.
 */
fun updateVideoPlayerView(view: VideoPlayerView, baseUrl: String, path: String, serviceId: Int, movieId: Int) {
    view.requestPlayback(baseUrl, path, serviceId, movieId)
}
