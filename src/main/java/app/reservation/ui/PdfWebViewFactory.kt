/*
 * Builds a full-size WebView for one URL: when invoked with a Context it hides the background and
 * scrollbars, turns on JavaScript and pinch zoom with no on-screen zoom controls, and attaches a
 * client wrapping the asset loader. It then starts loading pdfUrl.
 */
package app.reservation.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.webkit.WebViewAssetLoader

class PdfWebViewFactory(
    @JvmField val pdfUrl: String,
    @JvmField val viewClient: WebViewAssetLoader,
    @JvmField val type: Int
) : Function1<Context, WebView> {

    override fun invoke(
        viewContext: Context
    ): WebView {
        return WebView(viewContext).apply {
            background = null
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false

            settings.javaScriptEnabled = true
            settings.setSupportZoom(true)
            settings.builtInZoomControls = true
            settings.displayZoomControls = false

            // Only a type of 0 opts into file and content access. Any other value keeps the
            // WebView's default settings for both.
            if (type == 0) {
                settings.allowFileAccess = true
                settings.allowContentAccess = true
            }

            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // The client serves the loader's paths and leaves other URLs to the WebView.
            webViewClient = AssetWebViewClient(
                viewClient
            )

            loadUrl(pdfUrl)
        }
    }
}
