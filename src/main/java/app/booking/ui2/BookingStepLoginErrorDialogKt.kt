/*
 * Shows a modal alert for a failed login during a booking step, with two buttons whose actions the
 * caller supplies. Its title comes from InfoLabelContent, and its surface uses the travel theme's
 * large radius and floating canvas color. The message and both labels have defaults, so callers
 * only need to pass the two callbacks.
 */
package app.booking.ui2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun BookingStepLoginErrorDialog(
    onDismissClick: () -> Unit,
    onCancelClick: () -> Unit,
    modifier: Modifier = Modifier,
    message: String = "申し訳ございませんが、もう一度ログインをお試しください",
    dismissLabel: String = "戻る",
    cancelLabel: String = "予約を中止する",
) {
    // An empty onDismissRequest ignores back presses and outside taps, so the only callbacks come
    // from the two buttons.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            TextButton(onClick = onCancelClick) {
                // The confirm slot holds the cancel action, so cancelLabel takes the position
                // Material gives to the confirming button.
                TravelText(text = cancelLabel)
            }
        },
        modifier = modifier,
        dismissButton = {
            TextButton(onClick = onDismissClick) {
                // The dismiss slot calls onDismissClick and shows dismissLabel.
                TravelText(text = dismissLabel)
            }
        },
        title = { InfoLabelContent() },
        text = { TravelText(text = message) },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

// region preview
@Preview
@Composable
fun PreviewBookingStepLoginErrorDialog() {
    TravelTheme {
        // Only the two required callbacks are passed, so the preview shows the default message and
        // labels.
        BookingStepLoginErrorDialog(
            onDismissClick = {},
            onCancelClick = {},
        )
    }
}
// endregion
