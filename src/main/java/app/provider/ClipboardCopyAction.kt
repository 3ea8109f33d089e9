/*
 * Copies a given string to the clipboard through FeatureFlags.copyToClipboard, passing it a
 * ShowSnackBarAction built from the stored scope, snackbar host and message.
 */
package app.provider

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import app.network.headers.FeatureFlags
import app.network.headers.copyToClipboard

class ClipboardCopyAction (
    private val clipboard: ClipboardManager,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState,
    private val copyMessage: String,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        // Both branches make the same call, so mode does not change the result, and any value
        // other than 0 takes the else branch.
        when (this.mode){
            0 -> {
                FeatureFlags.copyToClipboard(this.clipboard, text, ShowSnackBarAction(this.scope, this.hostState, this.copyMessage))
            }
            else -> {
                FeatureFlags.copyToClipboard(this.clipboard, text, ShowSnackBarAction(this.scope, this.hostState, this.copyMessage))
            }
        }
    }
}
