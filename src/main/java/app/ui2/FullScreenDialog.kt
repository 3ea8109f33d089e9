package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * Displays a dialog whose content is wrapped in a full-size, raised box.
 *
 * @param modifier Modifier for the dialog content layout.
 * @param onClose Callback invoked when the dialog is dismissed.
 * @param properties Dialog properties.
 * @param content The content composable to render inside the dialog.
 */
@Composable
fun FullScreenContent(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) {
    // Every dismiss request goes to onClose. The content fills the dialog window, centered at
    // z-index 10.
    Dialog(
        onDismissRequest = onClose,
        properties = properties,
        // Called from a composable lambda: a class implementing a composable function type has no
        // compiled invoke of its own for the Dialog to call (AbstractMethodError).
        content = { PaddedContentLambda(modifier, content)() }
    )
}
