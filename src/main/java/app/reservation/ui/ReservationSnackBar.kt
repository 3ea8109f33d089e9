/*
 * Builds the reservation snackbar content and hosts it. ReservationSnackBar returns a composable
 * lambda that picks an icon and text from two boolean states each time a snackbar is drawn.
 * ReservationSnackbar installs a SnackbarHost over the given host state and passes each
 * SnackbarData into that lambda. The success flag wins over the failure flag. Only when both are
 * false is a second, fixed line added. Closing the snackbar writes true into the shared mutable
 * flag, so callers can react to the user dismissing it.
 */
package app.reservation.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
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
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.CircleCheck
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.reservation.R

/**
 * Returns a content lambda instead of drawing directly, so one configuration can be handed to
 * SnackbarHost. The flags are read inside the lambda at composition time, not when the lambda is
 * created.
 */
@Composable
fun ReservationSnackBar(
    hostState: SnackbarHostState,
    dismissCallback: MutableState<Boolean>,
    showSuccess: State<Boolean>,
    showFailure: State<Boolean>,
    successMessage: String,
    failureMessage: String,
    defaultMessage: String
): @Composable (SnackbarData) -> Unit = {
    val iconResource = if (showSuccess.value || showFailure.value)
        IconResource.ImageVector(Icons.Outlined.CircleCheck)
    else IconResource.ImageVector(
        Icons.Outlined.Info,
    )
    val msg = when {
        // Success takes precedence, so with both flags true the success text is shown alone,
        // because the second line is then empty.
        showSuccess.value -> successMessage
        // When neither flag is set, the default text gets the resource line under it. Empty pieces
        // are filtered out before joining with a newline, so an empty defaultMessage leaves only
        // the resource line, with no leading break.
        showFailure.value -> failureMessage
        else -> defaultMessage
    }
    val secondLine = if (!showSuccess.value && !showFailure.value) stringResource(R.string.generic_reservation_list_snackbar_cancellation_fail_message) else ""
    TravelSnackBar(
        hostState = hostState,
        message = listOf(msg, secondLine).filter { it.isNotEmpty() }.joinToString("\n"),
        snackBarStatus = SnackBarStatus.Default,
        icon = iconResource,
        modifier = Modifier.testTag("reservationSnackBar"),
        // Closing dismisses the snackbar and sets the dismiss flag (the compiled form's state update).
        dismissAction = { hostState.currentSnackbarData?.dismiss(); dismissCallback.value = true },
        snackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(),
    )
}

/**
 * The list screen's snackbar host (named nowhere; written from its caller): each snackbar is drawn by
 * [ReservationSnackBar] with the refresh and error flags and their three messages.
 */
@Composable
fun ReservationSnackbar(
    snackbarHostState: SnackbarHostState,
    isExpanded: MutableState<Boolean>,
    hasCoupons: State<Boolean>,
    hasReservations: State<Boolean>,
    chatUnavailableMessage: String,
    enterButtonTitle: String,
    chatUnavailableDialogTitle: String,
) {
    SnackbarHost(snackbarHostState) {
        // Arguments map by position: isExpanded becomes the dismiss flag, hasCoupons the success
        // flag and hasReservations the failure flag. enterButtonTitle, chatUnavailableDialogTitle
        // and chatUnavailableMessage become the success, failure and default texts.
        ReservationSnackBar(snackbarHostState, isExpanded, hasCoupons, hasReservations, enterButtonTitle,
            chatUnavailableDialogTitle, chatUnavailableMessage)(it)
    }
}
