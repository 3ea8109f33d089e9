package app.dispatch3

import jp.co.valvilio.rvideoplatform.FullscreenPlayerActivity

/**
 * Retry shown by the full-screen activity after a failed fetch (code 0: no video info, 1: error):
 * fetches the same video again.
 */
class FetchRetryAction(
    private val activity: FullscreenPlayerActivity,
    private val baseUrl: String,
    private val path: String,
    private val serviceId: Int,
    private val movieId: Int,
    private val refId: String?,
    val code: Int,
) : () -> Unit {
    override fun invoke() {
        activity.binding?.active?.visibility = android.view.View.VISIBLE
        activity.binding?.pending?.visibility = android.view.View.GONE
        (activity.loaderLazy.value as PlaybackViewModel).fetchVideo(baseUrl, serviceId, movieId, path, refId)
    }
}
