package web

import app.ui2.UrlLoad
import navargs.DefaultWebViewData

/** Opens [url] under [title] in the app's web view (written from its caller, HomeContent's service selector). */
fun openWebPage(title: String, url: String, open: (DefaultWebViewData) -> Unit) = open(DefaultWebViewData(title, UrlLoad(url)))
