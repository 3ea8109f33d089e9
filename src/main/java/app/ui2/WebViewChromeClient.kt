/*
 * Forwards WebView chrome events into a WebContentViewModel and two callbacks. Progress is stored
 * as a LoadingState fraction unless loading is already Finished. The title and icon are written to
 * the model, while permission requests and file choosing go to the constructor lambdas.
 */
package app.ui2

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class WebViewChromeClient(
    private val onRequestPermission: (PermissionRequest?) -> Unit,
    private val onFileChosen: (ValueCallback<Array<Uri>>?) -> Unit
) : WebChromeClient() {

    /**
     * Must be assigned before the WebView reports any progress, title or icon, or the first such
     * callback throws.
     */
    lateinit var state: WebContentViewModel

    override fun onProgressChanged(webView: WebView?, newProgress: Int) {
        super.onProgressChanged(webView, newProgress)

        val loading = state.loading
        // Once loading holds Finished, later progress reports leave it unchanged.
        if (loading.value is Finished) return

        // Maps 0..100 to 0..1, e.g. 45 becomes LoadingState(0.45f).
        loading.value = LoadingState(newProgress / 100f)
    }

    override fun onReceivedTitle(webView: WebView?, title: String?) {
        super.onReceivedTitle(webView, title)

        state.error.value = title
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        onRequestPermission(request)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        onFileChosen(filePathCallback)
        // Returning true tells the WebView the chooser is handled here, so onFileChosen's receiver
        // must eventually invoke filePathCallback.
        return true
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
        state.progress.value = icon
    }
}
