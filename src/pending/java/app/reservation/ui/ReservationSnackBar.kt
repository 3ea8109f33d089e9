package app.reservation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarDismissStatus
import jp.co.valvilio.travel.andro.design.foundation.component.SnackBarStatus
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSnackBar
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.circleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.info
import jp.co.valvilio.travel.andro.reservation.R

/**
 * Returns the content lambda for a snackbar host. The states are read inside the lambda, so each
 * render uses their current values. Success and failure both use the check icon. The info icon and
 * the extra second message line appear only when neither flag is set.
 */
@Composable
fun ReservationSnackBar(
    hostState: SnackbarHostState,
    dismissCallback: MutableState<Int?>,
    showSuccess: State<Boolean>,
    showFailure: State<Boolean>,
    successMessage: String,
    failureMessage: String,
    defaultMessage: String
): @Composable (SnackbarData) -> Unit = {
    val iconResource = if (showSuccess.value || showFailure.value)
        IconResource.ImageVector(vector = Icons.Outlined.circleCheck)
    else IconResource.ImageVector(
        vector = Icons.Outlined.info,
    )
    val msg = when {
        // Success takes precedence when both flags are true.
        showSuccess.value -> successMessage
        showFailure.value -> failureMessage
        else -> defaultMessage
    }
    TravelSnackBar(
        snackBarState = hostState,
        message = msg,
        style = SnackBarStatus.Default,
        icon = iconResource,
        modifier = Modifier.testTag("reservationSnackBar"),
        message2 = if (!showSuccess.value && !showFailure.value) stringResource(R.string.generic_reservation_list_snackbar_cancellation_fail_message) else "",
        onAction = { hostState.currentSnackbarData?.dismiss() },
        onClick = StateUpdateLambda2(dismissCallback, 12),
        dismiss = SnackBarDismissStatus.SelfDismiss(),
    )
}
