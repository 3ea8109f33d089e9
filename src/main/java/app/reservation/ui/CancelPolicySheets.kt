/*
 * Shows the cancellation policy in a closable bottom sheet. The caller supplies the sheet state,
 * dismissal and all booking and fee data, which pass unchanged into DefaultSurfaceContent, while
 * taps on a phone number go back out through callPhoneNumber.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CancelPolicyBottomSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
    cancelPolicyList: ImmutableList<CancelPolicy2>,
    cancelDeadline: String?,
    hasFee: Boolean,
    feeText: String?,
    cancelPayment: CancelPayment,
    cancelFee: CancelFee?,
    bookingStatus: BookingStatus,
    callPhoneNumber: (String) -> Unit,
    modifier: Modifier = Modifier,
    bookmarkState: FeeInfo? = null,
) {
    // Keyed on Unit, so this runs once when the sheet enters composition and not on recomposition;
    // a fresh PageVisitLogger2 is invoked with the effect's coroutine scope.
    LaunchedEffect(key1 = Unit) { PageVisitLogger2()(this) }
    // The caller's modifier gets status bar padding appended, keeping the sheet below the status
    // bar; the title and container colour are fixed here rather than passed in.
    CustomBottomSheetWithClose(
        sheetState = sheetState,
        onDismiss = onDismiss,
        title = stringResource(R.string.reservation_cancel_policy_bottom_sheet_title),
        containerColor = TravelTheme.colors.canvasLow,
        modifier = modifier.statusBarsPadding(),
        content = {
            DefaultSurfaceContent(
                bookingStatus = bookingStatus,
                cancelDeadline = cancelDeadline,
                hasFee = hasFee,
                feeText = feeText,
                cancelPayment = cancelPayment,
                cancelFee = cancelFee,
                cancelPolicyList = cancelPolicyList,
                bookmarkState = bookmarkState,
                onPhoneClick = callPhoneNumber
            )
        }
    )
}

@Preview
@Composable
fun PreviewCancelPolicyBottomSheet() {
    TravelTheme {
    }
}
