package app.promotion.ui

import app.tracking.postToTrackingWebView
import app.ui2.UrlLoad
import navargs.DefaultWebViewData

class WebViewLinkHandler(
    private val url: String?,
    private val toWebView: (DefaultWebViewData) -> Unit,
    private val kind: Int
) : (String) -> Unit {
    // kind 0 opens the link through the tracking web view, any other kind through the default web view.
    override operator fun invoke(link: String) {
        // A null url makes both branches do nothing. Kind 0 accepts an empty url, while other
        // kinds skip it.
        when (kind) {
            0 -> {
                if (url != null) {
                    postToTrackingWebView(null, url, toWebView)
                }
            }

            else -> {
                if (url != null && url.length > 0) {
                    // The default web view is opened with an empty title.
                    toWebView(DefaultWebViewData("", UrlLoad(url)))
                }
            }
        }
    }
}
