/*
 * Hands the held WebView to the capture controller, and does nothing while no WebView is set yet.
 */
package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebViewLoader(
    private val service: WebViewCaptureController,
    private val webViewState: MutableState<WebView?>,
) {
    suspend fun load() {
        val view = webViewState.value ?: return
        service.captureWebView(view)
    }
}
