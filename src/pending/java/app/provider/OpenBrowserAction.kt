/*
 * Callback that starts an activity with the Intent that openBrowser builds from the web content
 * URL, read from the view model each time it runs.
 */
package app.provider

import android.content.Context
import app.ui2.WebContentViewModel
import jp.co.valvilio.travel.andro.common.extension.openBrowser

internal class OpenBrowserAction(
    private val context: Context,
    private val state: WebContentViewModel,
    private val actionType: Int
) : () -> Unit {
    override fun invoke() {
        when (actionType) {
            0 -> context.startActivity(openBrowser(state.webContent.url), null)
            else -> context.startActivity(openBrowser(state.webContent.url), null)
        }
    }
}
