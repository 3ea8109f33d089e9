package app.motion

import app.ui2.UrlLoad
import navargs.DefaultWebViewData

/**
 * Declared nowhere in the tree (its caller, ClickAction kind 1, names it as a member of the pending
 * BaseEncoder, whose companion opens web views the same way: navigateToDefaultWebView); written from
 * that caller: opens the default web view titled [title] on [url] through [toDefaultWebView].
 */
fun postToDefaultWebView(title: String?, url: String, toDefaultWebView: (DefaultWebViewData) -> Unit) {
    toDefaultWebView(DefaultWebViewData(title, UrlLoad(url)))
}
