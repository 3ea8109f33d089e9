/*
 * Acts as a no-argument callback that moves the held WebView back when kind is 0 and forward for
 * any other kind, each only while its own flag is true.
 */
package app.ui2

import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class BackForwardAction(
    private val navState: WebViewCaptureController,
    private val webViewState: MutableState<WebView?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> if (navState.isCapturing.value) webViewState.value?.goBack()
            else -> if (navState.hasCaptured.value) webViewState.value?.goForward()
        }
    }
}
