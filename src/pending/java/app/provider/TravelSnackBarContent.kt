/*
 * Renders each snackbar from the host with a dismiss mode derived from its duration and an icon
 * chosen by matching its message text against fixed strings. The snackbar's own dismiss call is
 * forwarded as the dismiss callback, and a missing action label becomes an empty string.
 */
package app.provider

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
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning

internal class TravelSnackBarContent(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val manualDismissState: MutableState<Boolean>,
    private val errorMessage: String,
    private val successMessage: String,
    private val completedMessage: String,
    private val warningMessage: String
) : @Composable (SnackbarData) -> Unit {
    @Composable
    override fun invoke(snackbarData: SnackbarData) {
        val visuals = snackbarData.visuals

        // Short and Long self-dismiss after 4000 and 8000 milliseconds; Indefinite waits for
        // manual dismissal and reads manualDismissState during composition, so a change to that
        // state recomposes this content.
        val status: SnackBarDismissStatus = when (visuals.duration) {
            SnackbarDuration.Short -> {
                SnackBarDismissStatus.SelfDismiss(4000L)
            }
            SnackbarDuration.Long -> {
                SnackBarDismissStatus.SelfDismiss(8000L)
            }
            SnackbarDuration.Indefinite -> {
                SnackBarDismissStatus.Manual(manualDismissState.value)
            }
        }

        // Branches are compared by equality in order and the first match wins, so if
        // successMessage and warningMessage held the same text the check icon would show. The
        // last-booking-success resource string goes with the error message under the filled
        // warning icon, and unmatched text gets the info icon.
        val imageVector: IconResource = when (visuals.message) {
            context.getString(R.string.last_booking_success_messages),
            errorMessage -> IconResource.ImageVector(Icons.Filled.Warning)

            successMessage,
            completedMessage -> IconResource.ImageVector(Icons.Outlined.CircleCheck)

            warningMessage -> IconResource.ImageVector(Icons.Outlined.Warning)
            
            else -> IconResource.ImageVector(Icons.Outlined.Info)
        }

        TravelSnackBar(
            snackBarHostState = snackbarHostState,
            message = visuals.message,
            modifier = Modifier
            .testTag("providerListTravelSnackBar"),
            actionLabel = visuals.actionLabel ?: "",
            iconResource = imageVector,
            dismissCallback = {
                snackbarData.dismiss()
            },
            dismissStatus = status
        )
    }
}
