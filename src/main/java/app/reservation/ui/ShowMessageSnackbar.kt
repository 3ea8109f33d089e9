/*
 * Shows a fixed string-resource message in the given snackbar host.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import androidx.compose.material3.SnackbarHostState

internal class ShowMessageSnackbar(
    private val hostState: SnackbarHostState,
    private val context: Context,
) {
    /**
     * The call suspends until the snackbar is dismissed, so it must run inside a coroutine, which
     * waits for that time.
     */
    suspend operator fun invoke() {
        hostState.showSnackbar(
            message = context.resources.getString(R.string.unit_price_reservation_card_network_error_fail_load)
        )
    }
}
