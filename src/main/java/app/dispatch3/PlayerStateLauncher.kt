package app.dispatch3

import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Listens to the playback state of the ViewModel.
 *
 * Handles UI state changes like loading, success, and errors.
 */
class PlayerStateLauncher(
    private val activity: FullscreenPlayerActivity,
    private val autoPlay: Boolean,
    private val baseUrl: String,
    private val path: String,
    private val serviceId: Int,
    private val movieId: Int,
    private val refId: String?
) {

    /**
     * One collector instance handles every state. collectLatest cancels a still-suspended invoke
     * when a newer state arrives. A StateFlow never completes, so this suspends until the caller's
     * coroutine is cancelled.
     */
    suspend operator fun invoke() {
        // Collect playback state
        (activity.loaderLazy.value as PlaybackViewModel).playbackState.collectLatest(
            PlayerStateCollector(
                activity = activity,
                autoPlay = autoPlay,
                baseUrl = baseUrl,
                path = path,
                serviceId = serviceId,
                movieId = movieId,
                refId = refId
            )::invoke
        )
    }
}
