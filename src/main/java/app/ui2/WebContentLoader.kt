/*
 * Loads the view model's current content into the held WebView as a GET load, a POST or an inline
 * data string, chosen by the content's type. While the busy flag is true, the whole call is
 * skipped. URL loads are also skipped when the URL is empty or already matches the WebView's
 * current URL, so repeated calls do not reload the same page.
 */
package app.ui2

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebContentLoader(
    private val source: WebContentViewModel,
    private val isBusy: MutableState<Boolean>,
    private val webViewState: MutableState<WebView?>,
    private val cookieValue: String?,
) {
    suspend fun load() {
        if (isBusy.value) return
        when (val content = source.content) {
            is UrlLoad ->
                if (content.url.isNotEmpty() && content.url != webViewState.value?.url) {
                    // A missing WebView makes this a no-op, and the headers go in as a mutable
                    // copy of the content's map.
                    webViewState.value?.loadUrl(
                        content.url,
                        content.additionalHttpHeaders.toMutableMap()
                    )
                }

            is UrlPost ->
                if (content.url.isNotEmpty() && content.url != webViewState.value?.url) {
                    // The POST body is the post data string encoded with Kotlin's default UTF-8
                    // charset.
                    webViewState.value?.postUrl(
                        content.url,
                        content.postData.toByteArray()
                    )
                }

            is Data ->
                if (content.data.isNotEmpty()) {
                    // The cookie is only set when there is a base URL to attach it to and a
                    // cookie value to set
                    content.baseUrl?.takeIf { cookieValue != null }?.let { url ->
                        CookieManager
                            .getInstance()
                            .setCookie(url, "Rz=$cookieValue")
                    }
                    // Unlike the URL cases, data content is not compared with what is already
                    // shown, so each call with non-empty data loads it again.
                    webViewState.value?.loadDataWithBaseURL(
                        content.baseUrl,
                        content.data,
                        null,
                        "utf-8",
                        null
                    )
                }
        }
    }
}
