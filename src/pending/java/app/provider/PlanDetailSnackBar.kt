/*
 * Renders a TravelSnackBar for a host snackbar message, turning its duration into a dismiss mode
 * and its key into an icon. Short and Long messages close themselves after 4 and 8 seconds, while
 * Custom ones follow the shared manualDismiss flag. The no-network error string and keyFirst show
 * a warning icon, keySecond and keyThird a check icon, and any other key an info icon.
 */
package app.provider

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Warning
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class PlanDetailSnackBar(
    private val snackBarState: SnackbarHostState,
    private val context: Context,
    private val manualDismiss: MutableState<Boolean>,
    private val keyFirst: String,
    private val keySecond: String,
    private val keyThird: String
) {
    @Composable
    operator fun invoke(it: HostSnackbarState) {
        // The cast throws ClassCastException for any HostSnackbarState that is not a
        // SnackbarMessage.
        val snackBarData = (it as SnackbarMessage).data
        val status: SnackBarDismissStatus = when (snackBarData.time) {
            SnackbarDurationTime.Short -> SnackBarDismissStatus.SelfDismiss(
                DateUtils.SECOND_IN_MILLIS * 4
            )

            SnackbarDurationTime.Long -> SnackBarDismissStatus.SelfDismiss(
                DateUtils.SECOND_IN_MILLIS * 8
            )

            // manualDismiss is read during composition, so changing it recomposes the bar with the
            // new value.
            SnackbarDurationTime.Custom -> SnackBarDismissStatus.Manual(manualDismiss.value)
        }
        // Branches match top to bottom, so a key that equals both the network string and keySecond
        // gets the warning icon.
        val icon: IconResource = when (snackBarData.key) {
            context.getString(R.string.error_mode_no_network),
            keyFirst,
            -> IconResource.ImageVector(Icons.Filled.Warning)

            keySecond,
            keyThird,
            -> IconResource.ImageVector(Icons.Outlined.CircleCheck)

            else -> IconResource.ImageVector(Icons.Outlined.Info)
        }

        // The dismiss lambda is remembered per message, so a new message gets a fresh callback; a
        // null message shows as empty text.
        TravelSnackBar(
            hostState = snackBarState,
            id = snackBarData.key,
            modifier = Modifier.testTag("planDetailSnackBar"),
            startIcon = icon,
            contents = snackBarData.message.orEmpty(),
            onDismissCallback = remember(it) { { it.dismiss() } },
            status = status,
        )
    }
}
