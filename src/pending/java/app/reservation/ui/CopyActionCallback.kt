/*
 * Acts as a no-argument click handler that copies one field of a car booking to the clipboard
 * through FeatureFlags.copyToClipboard. It hands over a ShowSnackBarAction built from the scope,
 * host state and message, and kind selects which field is copied.
 */
package app.reservation.ui

import app.provider.ShowSnackBarAction
import app.network.headers.FeatureFlags
import app.reservation.data.CarBooking
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.platform.ClipboardManager

internal class CopyActionCallback(
    private val booking: CarBooking,
    private val clipboardManager: ClipboardManager,
    private val coroutineScope: CoroutineScope,
    private val hostState: SnackbarHostState,
    private val copyMessage: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Kind 0 copies the rent office phone and does nothing when it is null or empty.
                booking.rentOfficeTel?.takeIf(String::isNotEmpty)?.let { tel ->
                    FeatureFlags.copyToClipboard(clipboardManager, tel, ShowSnackBarAction(coroutineScope, hostState, copyMessage, 8))
                }
            }
            1 -> {
                FeatureFlags.copyToClipboard(clipboardManager, booking.bookingId, ShowSnackBarAction(coroutineScope, hostState, copyMessage, 6))
            }
            else -> {
                // Any kind other than 0 or 1 copies the return office phone, which is skipped in
                // the same way.
                booking.returnOfficeTel?.takeIf(String::isNotEmpty)?.let { tel ->
                    FeatureFlags.copyToClipboard(clipboardManager, tel, ShowSnackBarAction(coroutineScope, hostState, copyMessage, 7))
                }
            }
        }
    }
}
