/*
 * Shows a modal alert dialog whose title, message and single confirm button text all come from
 * string resources, on the theme's canvasLow container colour, plus a preview that renders it
 * inside TravelTheme with empty callbacks.
 */
package app.review.label

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ForceUpdateDialog(
    onDismissRequest: () -> Unit,
    onConfirmClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Back press and outside taps are both disabled in properties, so neither one calls
    // onDismissRequest, and the dialog stays on screen until the caller stops composing it.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onConfirmClicked) {
                Text(text = stringResource(R.string.force_update_dialog_button))
            }
        },
        modifier = modifier,
        title = {
            Text(text = stringResource(R.string.force_update_dialog_title))
        },
        text = {
            Text(text = stringResource(R.string.force_update_dialog_message))
        },
        containerColor = TravelTheme.colors.canvasLow,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    )
}

@Preview
@Composable
fun PreviewForceUpdateDialog() {
    TravelTheme {
        // The second callback is passed by position and fills onConfirmClicked.
        ForceUpdateDialog(
            onDismissRequest = { },
            {},
        )
    }
}
