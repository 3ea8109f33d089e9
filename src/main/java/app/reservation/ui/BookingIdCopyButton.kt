/*
 * Renders a copy icon button, aligned in the middle of a row, that puts the booking's id on the
 * clipboard and then shows a snackbar with the copy label string. The click handler copies right
 * away, then launches a coroutine because showing the snackbar suspends until it is dismissed or
 * times out.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.reservation.data.Booking3
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Copy
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.coroutines.launch

@Composable
internal fun RowScope.BookingIdCopyButton(
    bookingInfo: Booking3,
    snackbarHostState: SnackbarHostState,
) {
    val clipboardManager = LocalClipboardManager.current
    // The scope is tied to this composable, so a pending snackbar coroutine is cancelled if the
    // button leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Resolved during composition because stringResource is composable and cannot be called from
    // inside the click lambda.
    val clipboardLabel = stringResource(R.string.rsv_dh_copy_label)

    IconButton(
        onClick = {
            clipboardManager.setText(AnnotatedString(bookingInfo.bookingId))
            coroutineScope.launch {
                ShowSnackBarAction2(snackbarHostState, clipboardLabel)
            }
        },
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .padding(start = TravelTheme.spacing.small3)
            .size(TravelTheme.iconSize.medium1)
            .testTag("rsvDhBookingIdCopyButton"),
    ) {
        Icon(
            imageVector = Icons.Outlined.Copy,
            contentDescription = null,
        )
    }
}
