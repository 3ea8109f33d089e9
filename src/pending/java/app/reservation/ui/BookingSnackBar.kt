/*
 * Draws each snackbar from a host with TravelSnackBar. It maps the Material duration to a dismiss
 * behaviour and picks the leading icon by comparing the message with known strings. For any other
 * message, the shared isSuccess state decides the icon. The action button forwards to the
 * snackbar's performAction, so the coroutine waiting in showSnackbar receives the result.
 */
package app.reservation.ui

import android.content.Context
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class BookingSnackBar(
    val hostState: SnackbarHostState,
    val context: Context,
    val isSuccess: MutableState<Boolean>,
    val undoText: String,
    val retryText: String,
    val dismissText: String,
) {
    @Composable
    operator fun invoke(state: SnackbarData) {
        val data = state.visuals

        // Short closes itself after 4000 ms and Long after 8000 ms. Indefinite becomes manual
        // dismissal.
        val dismiss: SnackBarDismissStatus =
            when (data.duration) {
                SnackbarDuration.Short ->
                    SnackBarDismissStatus.SelfDismiss(4000L)

                SnackbarDuration.Long ->
                    SnackBarDismissStatus.SelfDismiss(8000L)

                SnackbarDuration.Indefinite ->
                    SnackBarDismissStatus.Manual(false)
            }

        // Branches are checked in order, so a message that matches the undone resource or undoText
        // gets the warning icon even if it also equals retryText. A message equal to retryText or
        // dismissText gets the check icon whatever isSuccess holds.
        val leadingIcon: IconResource.ImageVector = when {
            data.message == context.getString(R.string.vt_common_toast_undone) ||
                    data.message == undoText ->
                IconResource.ImageVector(Icons.Filled.Warning)

            data.message == retryText || data.message == dismissText ->
                IconResource.ImageVector(Icons.Outlined.CircleCheck)

            else ->
                if (isSuccess.value) {
                    IconResource.ImageVector(Icons.Outlined.CircleCheck)
                } else {
                    IconResource.ImageVector(Icons.Outlined.Info)
                }
        }

        // A missing action label is passed on as an empty string.
        val action = data.actionLabel.orEmpty()

        // The test tag lets tests find this snackbar.
        TravelSnackBar(
            hostState = hostState,
            message = data.message,
            modifier = Modifier.testTag("rsvDhSnackBar"),
            iconResource = leadingIcon,
            actionLabel = action,
            actionClick = { state.performAction() },
            dismiss = dismiss,
        )
    }
}
