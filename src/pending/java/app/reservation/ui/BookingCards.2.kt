package app.reservation.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
fun ShowErrorDialog(
    visible: Boolean,
    message: String?,
    onDismiss: () -> Unit,
) {
    // While hidden nothing is composed, so the dialog disappears as soon as visible turns false.
    if (visible) {
        // An empty or missing message falls back to the default error text
        val errorMessage = message?.takeIf { it.isNotEmpty() } ?: stringResource(CoreRes.string.SDC000023)
        AlertDialog(
            confirmButton = { ErrorDialogContent(onDismiss) },
            dismissButton = {},
            text = { ErrorMessageText(errorMessage) },
            onDismissRequest = onDismiss,
        )
    }
}

@Composable
fun TopBarPreview() {
    TravelTheme { CommonImageSampleBanner() }
}

/**
 * Builds a date-time only when both parts are present; either part being null yields null instead
 * of a partial value.
 */
fun Pair<LocalDate?, LocalTime?>.toLocalDateTime(): LocalDateTime? {
    val (date, time) = this
    if (date == null || time == null) return null
    return LocalDateTime.of(date, time)
}
