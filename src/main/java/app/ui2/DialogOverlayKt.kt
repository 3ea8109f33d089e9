/*
 * Shows the caller's content in a modal dialog only while visible is true, in a box sized to 74%
 * of the window width and 85% of its height with large rounded corners.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun DialogOverlay(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // When visible is false nothing is composed, so the caller must set visible to false in
    // onDismissRequest to close the dialog.
    if (visible) {
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        ) {
            Box(
                modifier = modifier
                    .fillMaxWidth(fraction = 0.74f)
                    .fillMaxHeight(0.85f)
                    .clip(TravelTheme.radius.large)
            ) {
                content()
            }
        }
    }
}

@Composable
fun PreviewDialogOverlay() {
    TravelTheme {
        DialogOverlay(
            visible = true,
            onDismissRequest = {},
            content = {}
        )
    }
}
