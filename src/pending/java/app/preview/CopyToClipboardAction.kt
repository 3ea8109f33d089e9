/*
 * A callable that copies the stored text through copyAndPostToClipboard and passes it a
 * ShowSnackBarAction built from the stored scope, host state and message.
 */
package app.preview

import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import app.provider.ShowSnackBarAction
import app.util.copyAndPostToClipboard

class CopyToClipboardAction(
    private val clipboardManager: ClipboardManager,
    private val text: String,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState,
    private val message: String,
    private val type: Int
) : () -> Unit {

    override fun invoke() {
        // A type of 0 passes 1 as the last ShowSnackBarAction argument. Every other value,
        // including negatives, passes 5.
        when (type) {
            0 -> copyAndPostToClipboard(
                clipboardManager,
                text,
                ShowSnackBarAction(scope, hostState, message, 1)
            )

            else -> copyAndPostToClipboard(
                clipboardManager,
                text,
                ShowSnackBarAction(scope, hostState, message, 5)
            )
        }
    }
}
