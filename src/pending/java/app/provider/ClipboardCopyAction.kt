package app.provider

import M0.B0_2
import X.L6_2
import kotlinx.coroutines.CoroutineScope
import app.network.headers.FeatureFlags

class ClipboardCopyAction (
    private val clipboard: B0_2,
    private val scope: CoroutineScope,
    private val hostState: L6_2,
    private val copyMessage: String,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        // The modes differ only in the mode handed to the snackbar action, 0 or 2.
        when (this.mode){
            0 -> {
                FeatureFlags.copyToClipboard(this.clipboard, text, ShowSnackBarAction(this.scope, this.hostState, this.copyMessage, 0))
            }
            else -> {
                FeatureFlags.copyToClipboard(this.clipboard, text, ShowSnackBarAction(this.scope, this.hostState, this.copyMessage, 2))
            }
        }
    }
}
