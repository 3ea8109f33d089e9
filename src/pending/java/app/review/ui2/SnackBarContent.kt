/*
 * Renders a snackbar host's current entry as a TravelSnackBar with an outlined info icon. It casts
 * the host state to SnackbarMessage, maps the message duration to a dismissal rule, and passes the
 * message text, the host state and a view model callback built by ContentLambdaSource5.
 */
package app.review.ui2

import androidx.compose.runtime.Composer
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

private class SnackBarContent(
    private val snackBarState: SnackbarHostState,
    private val viewModel: FilterListViewModel,
) : Function3<HostSnackbarState, Composer, Int, Unit> {
    override fun invoke(it: HostSnackbarState, composer: Composer, changed: Int) {
        // This cast throws ClassCastException if the host holds any state that is not a
        // SnackbarMessage.
        val message = it as SnackbarMessage
        // The snackbar duration decides how long it stays or whether it must be dismissed by hand.
        val status = when (message.visuals.duration.ordinal) {
            0 -> SnackBarDismissStatus.SelfDismiss(4000L)
            // Ordinal 1 keeps the snackbar for 8000 ms, twice as long as ordinal 0.
            1 -> SnackBarDismissStatus.SelfDismiss(8000L)
            // Ordinal 2 never times out, so the snackbar stays until it is dismissed by hand.
            2 -> SnackBarDismissStatus.Manual(true)
            else -> throw NoWhenBranchMatchedException()
        }
        val text = message.visuals.message
        val vector = IconResource.ImageVector(Icons.Outlined.Info)
        TravelSnackBar(
            snackBarState,
            text,
            null,
            vector,
            null,
            null,
            ContentLambdaSource5(viewModel, 1),
            null,
            0L,
            status,
            composer,
            IconResource.ImageVector.`$stable` shl 9 or 6 or (SnackBarDismissStatus.`$stable` shl 27),
            436,
        )
    }
}
