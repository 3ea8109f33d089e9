package app.dispatch3

/**
 * Retry action carried by an [ErrorState]: runs the same fetch again. code tells why it failed
 * (0 empty body, 1 non-2xx, 2 exception).
 */
class RetryFetch(
    private val viewModel: PlaybackViewModel,
    private val baseUrl: String,
    private val path: String,
    private val serviceId: Int,
    private val movieId: Int,
    private val refId: String?,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchVideo(baseUrl, serviceId, movieId, path, refId)
    }
}
