/*
 * Serves as a two-argument callback whose result depends on mode.
 */
package app.ui2

import android.webkit.WebView

internal class WebViewActionCallback(
    private val mode: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (mode) {
            0 -> {
                // Modes 0 and 1 cast the arguments to WebView and String and return Unit, and a
                // cast throws if they are not of those types; any other mode returns whether the
                // two arguments are equal.
                val view = p1 as WebView
                val s = p2 as String
                Unit
            }
            1 -> {
                val view = p1 as WebView
                val s = p2 as String
                Unit
            }
            else -> p1 == p2
        }
    }
}
