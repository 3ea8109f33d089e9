/*
 * Runs queued actions against a WebView: lambdas emitted into captureChannel execute on the main
 * thread while captureWebView collects, and two Compose flags track capture status.
 */
package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class WebViewCaptureController(
    val coroutineScope: CoroutineScope,
) {
    /**
     * Built with no replay, so actions emitted while nothing is collecting are dropped.
     */
    val captureChannel = MutableSharedFlow<(WebView) -> Unit>()

    val isCapturing = mutableStateOf(false)

    val hasCaptured = mutableStateOf(false)

    // Collects emitted events for the view on the main thread; never returns normally.
    suspend fun captureWebView(
        view: WebView,
    ): Nothing =
        withContext(Dispatchers.Main) {
            captureChannel.collect { action -> action(view) }
        }
}
