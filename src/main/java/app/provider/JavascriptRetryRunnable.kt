/*
 * Holds every argument evaluateWithRetry needs so the call can be run as a Runnable. Each run
 * receives the same mutable attempts counter rather than a copy.
 */
package app.provider

import android.os.Handler
import android.webkit.WebView
import kotlin.jvm.internal.Ref

class JavascriptRetryRunnable(
    private val attempts: Ref.IntRef,
    private val limit: Int,
    private val webView: WebView,
    private val script: String,
    private val handler: Handler,
    private val retryDelayMs: Long,
    private val onOutput: Function1<String, String?>,
    private val verifyResult: Function1<String, Boolean>,
    private val onResult: Function1<String, Unit>
) : Runnable {
    public override fun run() {
        // Argument order differs from the constructor: limit and delay come first and attempts
        // comes last.
        evaluateWithRetry(limit, retryDelayMs,
            handler, webView, script, onOutput,
            verifyResult, onResult, attempts)
    }
}
