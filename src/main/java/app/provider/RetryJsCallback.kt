/*
 * Takes a script's result from a WebView and either finishes or schedules a retry. The raw value
 * goes through onOutput and then verifyResult, and an accepted value reaches onResult. A null
 * output, a rejected value or any exception increments the shared attempt counter and posts a
 * JavascriptRetryRunnable on the handler after delayMillis. The counter is a Ref.IntRef, so the
 * callbacks and runnables in one chain share a single count, and maxAttempts is only passed on to
 * the runnable here.
 */
package app.provider

import android.os.Handler
import android.webkit.ValueCallback
import android.webkit.WebView
import logging.Logger3
import kotlin.jvm.internal.Ref

/**
 * Passes the script's output to [onResult] once [verifyResult] accepts it; otherwise
 * schedules another attempt on [handler] after [delayMillis].
 */
class RetryJsCallback(
    val maxAttempts: Int,
    val delayMillis: Long,
    val handler: Handler,
    val webView: WebView,
    val script: String,
    val onOutput: (String) -> String?,
    val verifyResult: (String) -> Boolean,
    val onResult: (String) -> Unit,
    val attempts: Ref.IntRef
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        try {
            // A null value throws here and goes to the catch below, which retries the same way as
            // a failed check.
            val result = onOutput(value!!)
            if (result != null && verifyResult(result)) {
                onResult(result)
            } else {
                // Increment attempt count and retry
                attempts.element++
                handler.postDelayed(
                    JavascriptRetryRunnable(attempts, maxAttempts, webView, script, handler, delayMillis, onOutput, verifyResult, onResult),
                    delayMillis
                )
            }
        } catch (e: Exception) {
            Logger3.instance.tag = "TrackAnalytics(WebViewRetry, callback)"
            Logger3.instance.error("Unknown error occurred", exception = e)
            attempts.element++
            handler.postDelayed(
                JavascriptRetryRunnable(attempts, maxAttempts, webView, script, handler, delayMillis, onOutput, verifyResult, onResult),
                delayMillis
            )
        }
    }
}
