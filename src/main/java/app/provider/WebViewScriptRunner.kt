/*
 * Dispatches a WebView script event to evaluateScript. ReadOrderList reads the ratOrderList
 * element's value joined to rt.hotelNo by a semicolon, Submit reads the page's full outer HTML,
 * and ExecuteScript runs the event's own script. Each branch forwards the event's start-loading,
 * decode-failure and result callbacks unchanged, so how the outcome is handled rests entirely on
 * evaluateScript.
 */
package app.provider

import android.webkit.WebView

internal class WebViewScriptRunner(
    private val webView: WebView,
) {
    operator fun invoke(event: WebViewScriptEvent) {
        when (event) {
            is WebViewScriptEvent.ReadOrderList -> {
                webView.evaluateScript(
                    script = "document.getElementById('ratOrderList').value + \";\" + rt.hotelNo",
                    onStartLoading = event.onStartLoading,
                    onFailDecodedToOrderList = event.onFailDecodedToOrderList,
                    onResult = event.onResult
                )
            }

            is WebViewScriptEvent.Submit -> {
                webView.evaluateScript(
                    script = "document.documentElement.outerHTML.toString();",
                    onStartLoading = event.onStartLoading,
                    onFailDecodedToOrderList = event.onFailDecodedToOrderList,
                    onResult = event.onResult
                )
            }


            is WebViewScriptEvent.ExecuteScript -> {
                webView.evaluateScript(
                    script = event.script,
                    onStartLoading = event.onStartLoading,
                    onFailDecodedToOrderList = event.onFailDecodedToOrderList,
                    onResult = event.onResult
                )
            }
        }
    }
}
