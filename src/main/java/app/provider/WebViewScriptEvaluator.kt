/*
 * Runs a JavaScript snippet in a WebView. When the evaluateJavascript call itself throws, it tries
 * again on the main thread after a delay. The extension function sets the limits and creates one
 * shared counter. evaluateWithRetry and each RetryJsCallback it builds receive that same counter
 * and the caller's three callbacks, so every retry sees the attempts already used.
 */
package app.provider

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import logging.Logger3

fun WebView.evaluateScript(
    script: String,
    onStartLoading: (String) -> String?,
    onFailDecodedToOrderList: (String) -> Boolean,
    onResult: (String) -> Unit
) {
    // The counter is checked before each attempt and raised after each throw, so there are at most
    // 10 evaluateJavascript calls, spaced 1500 ms apart.
    val maxRetries = 10
    val retryDelay = 1500L
    // Retries are posted to the main looper, which is the thread WebView calls are expected to run
    // on.
    val handler = Handler(Looper.getMainLooper())
    val retryCount = Ref.IntRef()

    evaluateWithRetry(
        maxRetries,
        retryDelay,
        handler,
        this,
        script,
        onStartLoading,
        onFailDecodedToOrderList,
        onResult,
        retryCount
    )
}

// Evaluates the script; a failed call is retried after retryDelay until maxRetries attempts are used up.
fun evaluateWithRetry(
    maxRetries: Int,
    retryDelay: Long,
    handler: Handler,
    view: WebView,
    script: String,
    onOutput: (String) -> String?,
    verifyResult: (String) -> Boolean,
    onResult: (String) -> Unit,
    retryCount: Ref.IntRef
) {
    // This is reached only after a throw has brought the counter to the limit. For example, the
    // tenth failure sets it to 10, and the delayed re-entry stops here and logs an error instead
    // of evaluating.
    if (retryCount.element >= maxRetries) {
        Logger3.instance.tag = "TrackAnalytics(WebViewRetry)"
        Logger3.instance.error("Max retry attempts reached.")
        return
    }

    try {
        view.evaluateJavascript(
            script,
            RetryJsCallback(
                maxRetries,
                retryDelay,
                handler,
                view,
                script,
                onOutput,
                verifyResult,
                onResult,
                retryCount
            )
        )
    } catch (e: Exception) {
        Logger3.instance.tag = "TrackAnalytics(WebViewRetry, evaluateJavascript)"
        Logger3.instance.error("Unknown error occurred", exception = e)
        // The counter is raised before posting, so the re-entered call counts this attempt as
        // used.
        retryCount.element++
        handler.postDelayed(
            {
                evaluateWithRetry(
                    maxRetries,
                    retryDelay,
                    handler,
                    view,
                    script,
                    onOutput,
                    verifyResult,
                    onResult,
                    retryCount
                )
            },
            retryDelay
        )
    }
}
