/*
 * Shows the receipt download dialog inside an animated-visibility scope. The dialog's message
 * comes from dialogState, and its decline callback is built from the content function together
 * with both states.
 */
package app.reservation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.dispatch.ComposeCallback

class ReceiptDownloadDialogHost(
    val content: Function3<Any?, Any?, Any?, Any?>,
    val dialogState: MutableState<String>,
    val downloadState: MutableState<Any?>
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Reading dialogState.value here subscribes this function, so the dialog's message updates
        // whenever the state changes.
        val message = dialogState.value
        val modifier = Modifier.testTag("receiptDownloadDialog")
        // The remember is keyed on content alone. The callback is only rebuilt when a different
        // content function arrives, and changes to the state objects do not rebuild it.
        val onDecline = remember(content) {
            ComposeCallback(
                content = content,
                dialogState = dialogState,
                downloadState = downloadState,
                25,
            )
        }
        DownloadDialogHost.DownloadDialog(
            message = message,
            dialogModifier = modifier,
            onDecline = onDecline
        )
    }
}
