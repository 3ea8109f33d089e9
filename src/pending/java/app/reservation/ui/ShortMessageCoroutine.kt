/*
 * When run on a coroutine scope, shows the booking ID as a short snackbar with a dismiss button.
 * The call suspends until the snackbar is dismissed or its short duration ends.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShortMessageCoroutine(
    private val viewModel: SnackbarHostState,
    private val bookingId: String
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(thisShortMessageCoroutine: CoroutineScope) {
        with(thisShortMessageCoroutine) {
            viewModel.showSnackbar(
                message = bookingId,
                withDismissAction = true,
                duration = SnackbarDuration.Short
            )
        }
    }
}
