/*
 * Serves a WebView's resource requests through a WebViewAssetLoader, answering mapped URLs from
 * local content.
 */
package app.reservation.ui

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.webkit.WebViewAssetLoader

class AssetWebViewClient(
    private val resolver: WebViewAssetLoader,
) : WebViewClient() {

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null loader result lets the WebView load the request normally.
        return resolver.shouldInterceptRequest(request.url)
    }
}
