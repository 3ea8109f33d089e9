/*
 * Renders one snackbar's message through the design system TravelSnackBar, picking the leading
 * icon from a shared flag: CircleCheck when showCheckIcon is true, Info otherwise.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

@Composable
internal fun ReservationSnackBar2(
    it: SnackbarData,
    snackBarState: SnackbarHostState,
    showCheckIcon: MutableState<Boolean>,
) {
    // Reading showCheckIcon.value during composition subscribes this composable, so changing the
    // flag redraws the current snackbar with the other icon.
    val snackbarIcon = if (showCheckIcon.value) {
        IconResource.ImageVector(Icons.Outlined.CircleCheck)
    } else {
        IconResource.ImageVector(Icons.Outlined.Info)
    }
    // The test tag lets UI tests find this snackbar by rsvDpSnackBar.
    TravelSnackBar(
        snackbarHostState = snackBarState,
        modifier = Modifier.testTag("rsvDpSnackBar"),
        message = it.visuals.message,
        leadingIconImage = snackbarIcon,
    )
}
