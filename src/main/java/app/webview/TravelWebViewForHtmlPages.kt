package app.webview

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.ui2.Data
import app.ui2.UrlLoad
import app.ui2.WebContentViewModel
import navargs.TrackingWebViewData

/**
 * An HTML page in a web view (declared nowhere; written from ProviderBasicInfo's call): the page [state] holds,
 * a tapped link handed to [navigationHandler] as a tracking web view's page; with [isScrollEnabled] false the view
 * does not scroll (the page sits in a scrolling column).
 */
@SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
@Composable
fun TravelWebViewForHtmlPages(
    state: WebContentViewModel,
    navigationHandler: (TrackingWebViewData) -> Unit,
    modifier: Modifier = Modifier,
    isScrollEnabled: Boolean = true,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        navigationHandler(TrackingWebViewData(url = UrlLoad(request.url.toString())))
                        return true
                    }
                }
                if (!isScrollEnabled) setOnTouchListener { _, event -> event.action == MotionEvent.ACTION_MOVE }
            }
        },
        update = { view ->
            // Loads the page once per content, not on every recomposition.
            (state.content as? Data)?.takeIf { it != view.tag }?.let {
                view.tag = it
                view.loadDataWithBaseURL(it.baseUrl, it.data, "text/html", "utf-8", null)
            }
        },
        modifier = modifier,
    )
}
