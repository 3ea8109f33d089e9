/*
 * Routes a WebView's page events and link loads for the screen. Page start resets the loading,
 * error, progress and scrollState values held in state. Page finish marks loading Finished and
 * copies the back and forward flags to navigator, and visited URLs are written into webContent.
 * Links are routed in order: listed receipt addresses go to the default browser through a login
 * URL, listed insurance pages go there directly, deep links and app links go to openDeepLink, and
 * other new links load in place. state and navigator are lateinit and must be set before the first
 * callback.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference
import jp.co.valvilio.travel.andro.common.extension.isAppLink
import jp.co.valvilio.travel.andro.common.extension.isDeeplink
import jp.co.valvilio.travel.andro.common.extension.openUrlInDefaultBrowser
import jp.co.valvilio.travel.andro.common.extension.replaceOne

open class TravelWebViewClient(
    context: Context,
    val openDeepLink: (UriProvider) -> Boolean,
    val onPageStartedLoading: (WebView?, String?) -> Unit,
    val onPageFinishedLoading: (WebView?, String?) -> Unit
) : WebViewClient() {

    /**
     * Held weakly, so the client does not keep the context from being collected; once it is gone,
     * the deep-link test below is skipped and such links fall to the app-link check.
     */
    val contextRef = WeakReference(context)

    lateinit var state: WebContentViewModel

    lateinit var navigator: WebViewCaptureController

    final override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        url?.let {
            // Inline data:text/html pages and the URL already current are skipped, so webContent
            // is rewritten only on a real change of address.
            if (!url.startsWith("data:text/html") && state.webContent.value.getCurrentUrl() != url) {
                state.webContent.value = state.webContent.value.withUrl(url)
            }
        }
    }

    final override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        onPageFinishedLoading.invoke(view, url)
        state.loading.value = Finished

        // isCapturing follows canGoBack and hasCaptured follows canGoForward; a null view sets
        // both to false.
        navigator.isCapturing.value = view?.canGoBack() ?: false
        navigator.hasCaptured.value = view?.canGoForward() ?: false
    }

    final override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartedLoading.invoke(view, url)
        state.loading.value = LoadingState(0.0f)
        // onReceivedError adds WebViewError entries to scrollState, so clearing here keeps only
        // the errors of the load now starting.
        state.scrollState.clear()
        state.error.value = null
        state.progress.value = null
    }

    final override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        error?.let { state.scrollState.add(WebViewError(request, it)) }
    }

    final override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Cancelling stops the load on any SSL error, and super is not called.
        handler?.cancel()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean {
        val isRedirect = request.isRedirect
        val originUrl = view.url
        val uri = request.url
        val urlString = uri.toString()
        val context = view.context
        when {
            urlString.contains("https://reservations.example/mypage/receipt/issue.do?reservationId") ||
            urlString.contains("https://booking.cars.example/cars/rcf082a.do?ycd") ||
            urlString.contains("https://bus.example/bus/ReceiptAction.do?f_rcd") -> {
                var urlReceipt = "https://auth.example/fwd/memberDispatcher/staticPageLogin?__event=ID01_001_001&service_id=t01&return_url=cgi-bin/member_id_reference&f_next_url={nextUrl}"
                var nextUrl = urlString
                // replace renames every occurrence, e.g. ...&serviceId=7 becomes ...&ssid=7.
                if (urlString.contains("serviceId")) {
                    // Replace parameter for auth websites
                    nextUrl = urlString.replace("serviceId", "ssid")
                }
                urlReceipt = urlReceipt.replaceOne(nextUrl)
                context.openUrlInDefaultBrowser(urlReceipt)
                // Returning true keeps the WebView from loading the link.
                return true
            }
            // Open the insurance pages in the default browser instead of the WebView
            urlString.contains("https://insurance.example/r_trv_can/?scid=wi_hkn_trv_bs3") ||
            urlString.contains("https://insurance.example/r_trv_can/?scid=wi_hkn_trv_bs3tx") ||
            urlString.contains("https://insurance.example/r_trv_can/nopar.html?scid=wi_hkn_trv_bs3top") -> {
                context.openUrlInDefaultBrowser(urlString)
                return true
            }
        }
        val applicationContext = contextRef.get()
        return when {
            applicationContext != null && uri.isDeeplink(applicationContext) -> {
                // The callback's Boolean is returned as is, so it decides whether the WebView
                // still loads the link.
                openDeepLink(Deeplink(uri))
            }
            !uri.isAppLink() -> {
                val url = uri.toString()
                // The link loads in the WebView (false) only when it is non-empty, differs from
                // the current page and is not a redirect; otherwise it goes to openDeepLink as
                // Other.
                if (url.isNotEmpty() && url != originUrl && !isRedirect)  {
                    state.webContent.value = state.webContent.value.withUrl(url)
                    false
                } else {
                    openDeepLink(Other(uri))
                }
            }
            else -> openDeepLink(Deeplink(uri))
        }
    }
}
