/*
 * Builds the member-detail screen from state owned by the caller: the visibility flag, the
 * selected seat, ID, URL, seat list, QR info and action all live in MutableState objects passed
 * in, and the coroutine scope and sheet state come from the caller too. The list and the bottom
 * sheet get the same state objects, so whatever one side writes is what the other reads on the
 * next recomposition. This function keeps no state of its own.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation.data.Itineraries
import app.reservation.data.Members
import app.reservation2.DpMemberDetailViewModel
import app.reservation.data.QrCodeInfo
import app.reservation.data.Seats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.LocalDateTime

/**
 * Shows a lazy list of member details. While showDetailsSheet is true, a bottom sheet is also
 * drawn over the list, fed from the same mutable states (written from its compiled form).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MemberDetailsContent(
    memberDetails: DpBooking,
    memberName: String?,
    memberInfo: Carrier?,
    sheetState: SheetState,
    modifier: Modifier,
    paddingValues: PaddingValues,
    showDetailsSheet: MutableState<Boolean>,
    receiptState: MutableState<Seats?>,
    receiptId: MutableState<Long?>,
    receiptUrl: MutableState<String?>,
    couponList: MutableState<List<Seats>?>,
    statusState: MutableState<QrCodeInfo?>,
    errorState: MutableState<DpMemberAction?>,
    session: CoroutineScope,
    reservations: List<Members>,
    timestamp: LocalDateTime,
    title: String?,
    actions: DpMemberDetailViewModel,
    items: List<Itineraries>,
) {
    // The values are read inside this branch, so they are only read while the sheet is shown.
    // Reading .value here makes this function recompose when any of them changes.
    if (showDetailsSheet.value) {
        val receipt = receiptState.value
        val currentReceiptId = receiptId.value
        val currentReceiptUrl = receiptUrl.value
        // A null seat list reaches the sheet as null.
        val currentCoupon = couponList.value
        val status = statusState.value
        val error = errorState.value

        // The dismiss action hides the sheet in the coroutine scope, then clears the visibility
        // flag it acts on.
        val onDismiss = { session.launch { sheetState.hide() }.invokeOnCompletion { showDetailsSheet.value = false }; Unit }
        // Arguments map across by name rather than by meaning: the receipt URL goes in as title,
        // the member name as subtitle, the seat list as chipFilters and the error state's value as
        // cancelAction.
        DPMemberDetailsBottomSheet(
            dpBookingInfo = memberDetails,
            seatInfo = receipt,
            chipFilters = currentCoupon,
            bookingId = currentReceiptId,
            title = currentReceiptUrl,
            subtitle = memberName,
            carrier = memberInfo,
            sheetState = sheetState,
            onDismiss = onDismiss,
            qrcodeInfo = status,
            cancelAction = error,
        )
    }
    // paddingValues comes before the caller's modifier, so anything in that modifier, such as a
    // background, applies inside the padded area rather than over it.
    val finalModifier = Modifier
        .padding(paddingValues)
        .then(modifier)
    LazyColumn(
        modifier = finalModifier,
    ) {
        // The list items get the same state holders the sheet reads above, which keeps the two
        // sides in step without any copying.
        memberDetailsItems(
            reservations = reservations,
            timestamp = timestamp,
            memberInfo = memberInfo,
            title = title,
            memberName = memberName,
            receiptState = receiptState,
            receiptId = receiptId,
            receiptUrl = receiptUrl,
            couponList = couponList,
            showDetailsSheet = showDetailsSheet,
            statusState = statusState,
            errorState = errorState,
            actions = actions,
            items = items,
        )
    }
}
