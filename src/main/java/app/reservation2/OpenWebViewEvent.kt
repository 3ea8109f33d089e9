/*
 * Carries a web-view URI and POST flag as a ReservationRefreshEvent.
 */
package app.reservation2

import android.net.Uri

data class OpenWebViewEvent(
        val isPost: Boolean,
        val uri: Uri
) : ReservationRefreshEvent {

    /**
     * The hash mixes both fields, as equals compares.
     */
    override fun hashCode(): Int = uri.hashCode() * 31 + isPost.hashCode()

    override fun toString(): String = "OpenWebView(uri=$uri, isPost=$isPost)"
}
