/*
 * Builds the snackbar for one SnackbarData. It chooses how the snackbar is dismissed from its
 * duration and which icon it shows from its message text. The room-select-limit resource string
 * and firstMessage get the warning icon, secondMessage and thirdMessage get the check icon, and
 * any other text gets the info icon. Dismissal is forwarded to the SnackbarData itself.
 */
package app.provider

import android.content.Context
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class TravelSnackBarContent2(
    private val state : SnackbarHostState,
    private val context: Context,
    private val firstMessage: String,
    private val secondMessage: String,
    private val thirdMessage: String
) {

    @Composable
    fun Content(it: SnackbarData) {
        val snackBarMessage = it.visuals
        // Indefinite snackbars must be dismissed by hand and show no message flag. Short and Long
        // pass 4000 and 8000 to SelfDismiss.
        val dismissStatus = when (snackBarMessage.duration) {
            SnackbarDuration.Indefinite ->
                SnackBarDismissStatus.Manual(hasMessage = false)

            SnackbarDuration.Short ->
                SnackBarDismissStatus.SelfDismiss(4000)

            SnackbarDuration.Long ->
                SnackBarDismissStatus.SelfDismiss(8000)
        }
        // The branches compare message strings by equality, and the first match wins. So text
        // equal to both firstMessage and secondMessage gets the warning icon.
        val icon = when (snackBarMessage.message) {
            context.getString(R.string.room_select_limit_warning),
            firstMessage,
            -> IconResource.ImageVector(Icons.Filled.Warning)

            secondMessage,
            thirdMessage,
            -> IconResource.ImageVector(Icons.Outlined.CircleCheck)

            else -> IconResource.ImageVector(Icons.Outlined.Info)
        }

        // A missing action label is passed as an empty string.
        TravelSnackBar(
            state,
            snackBarMessage.message,
            icon = icon,
            actionLabel = snackBarMessage.actionLabel ?: "",
            onDismiss = { it.dismiss() },
            dismissStatus = dismissStatus
        )
    }
}
