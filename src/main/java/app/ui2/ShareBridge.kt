/*
 * Lets WebView JavaScript share content: the prefix and text are joined into one body and passed
 * with the subject to the shareIntent extension.
 */
package app.ui2

import android.content.Context
import android.webkit.JavascriptInterface
import jp.co.valvilio.travel.andro.common.extension.shareIntent

class ShareBridge(
    private val context: Context,
) {
    @JavascriptInterface
    fun share(
        text: String?,
        subject: String?,
        prefix: String?,
    ) {
        // Throws IllegalArgumentException if all three are null; a subject alone is accepted and
        // gives an empty body.
        require(subject != null || prefix != null || text != null)

        val safeSubject = subject ?: ""
        val body = buildString {
            if (prefix != null) {
                append(prefix)
                if (text != null) {
                    append('\n')
                }
            }
            if (text != null) {
                append(text)
            }
        }

        context.shareIntent(body, safeSubject)
    }
}
