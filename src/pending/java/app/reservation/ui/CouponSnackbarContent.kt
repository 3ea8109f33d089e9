/*
 * Composable snackbar body that reads the success flag on each composition to pick a check or info
 * icon. It then draws a TravelSnackBar with the message of the snackbar being shown.
 */
package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.sheet.HostSnackbarState
import app.sheet.SnackbarHostState
import app.sheet.SnackbarMessage
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info

class CouponSnackbarContent(
    private val snackbarState: SnackbarHostState,
    private val isSuccess: MutableState<Boolean>,
) :@Composable (HostSnackbarState) -> Unit {
    @Composable
    override fun invoke(state: HostSnackbarState) {
        // Because isSuccess.value is read inside composition, a later change to the flag redraws
        // the icon.
        val snackbarImage = if (isSuccess.value) {
            IconResource.ImageVector(Icons.Outlined.CircleCheck)
        } else {
            IconResource.ImageVector(Icons.Outlined.Info)
        }

        // The state is cast to SnackbarMessage, so any other HostSnackbarState type throws
        // ClassCastException here.
        TravelSnackBar(
            hostState = snackbarState,
            snackbarData = (state as SnackbarMessage).data.message,
            image = snackbarImage
        )
    }
}
