package app.dispatch3

/**
 * Retry action carried by an [ErrorState]: runs the same fetch again. code tells why it failed
 * (0 empty body, 1 non-2xx, 2 exception).
 */
class RetryFetch(
    private val viewModel: PlaybackViewModel,
    private val baseUrl: String,
    private val path: String,
    private val maxQuality: Int,
    private val initialPositionMs: Int,
    private val isAd: String?,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchVideo(baseUrl, maxQuality, initialPositionMs, path, isAd)
    }
}
