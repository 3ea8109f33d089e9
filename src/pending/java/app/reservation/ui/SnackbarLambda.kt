/*
 * Supplies the composable a snackbar host calls for each snackbar, drawing it as a TravelSnackBar
 * with a check icon and the snackbar's message.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck

internal class SnackbarLambda(private val snackbarHostState: SnackbarHostState) {

    @Composable
    operator fun invoke(it: SnackbarData) {
        // The bar is tied to the same host that showed it and dismisses itself after 4000 ms.
        TravelSnackBar(
            snackbarHostState = snackbarHostState,
            text = it.visuals.message,
            icon = IconResource.ImageVector(Icons.Outlined.CircleCheck),
            dismissState = SnackBarDismissStatus.SelfDismiss(4000L)
        )
    }
}
