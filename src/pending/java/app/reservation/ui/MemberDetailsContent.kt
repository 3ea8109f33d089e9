package app.reservation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.search.ui.FilterScreenContentLambda
import app.reservation.data.Carrier
import app.reservation.data.DpBooking
import app.reservation.data.DpMemberAction
import app.reservation2.DpMemberDetailViewModel
import app.reservation.data.QrCodeInfo
import app.reservation.data.Seat
import app.provider.BottomSheetLaunchAction
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime

/**
 * Shows a lazy list of member details. While showDetailsSheet is true, a bottom sheet is also
 * drawn over the list, fed from the same mutable states.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MemberDetailsContent(
    val memberDetails: DpBooking,
    val memberName: String,
    val memberInfo: Carrier,
    val sheetState: SheetState,
    val modifier: Modifier,
    val showDetailsSheet: MutableState<Boolean>,
    val receiptState: MutableState<Seat>,
    val receiptId: MutableState<Long>,
    val receiptUrl: MutableState<String>,
    val couponList: MutableState<List<DP9CouponWithAvailabilityCoupon>?>,
    val statusState: MutableState<QrCodeInfo>,
    val errorState: MutableState<DpMemberAction>,
    val session: CoroutineScope,
    val reservations: List<Long>,
    val timestamp: LocalDateTime,
    val title: String,
    val actions: DpMemberDetailViewModel,
    val items: List<DisplayItem>,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The list content gets these same MutableState objects. Reading .value here makes this
        // composition rerun when any of them changes.
        if (showDetailsSheet.value) {
            val receipt = receiptState.value
            val currentReceiptId = receiptId.value
            val currentReceiptUrl = receiptUrl.value
            // A null coupon list reaches the sheet as null. Only a present list is transformed.
            val currentCoupon = couponList.value?.let { com.google.android.gms.internal.measurement.g2_2.f0(it) }
            val status = statusState.value
            val error = errorState.value

            // The dismiss action gets the coroutine scope, the sheet state and the visibility flag
            // it acts on.
            val onDismiss = BottomSheetLaunchAction(session, sheetState, showDetailsSheet, 13)
            MemberDetailsSheets.DPMemberDetailsBottomSheet(
                dpBookingInfo = memberDetails,
                receipt = receipt,
                couponList = currentCoupon,
                receiptId = currentReceiptId,
                receiptUrl = currentReceiptUrl,
                memberName = memberName,
                memberInfo = memberInfo,
                sheetState = sheetState,
                onDismiss = onDismiss,
                qrCodeInfo = status,
                dpCancelUiState = error,
            )
        }
        // paddingValues is applied before the caller's modifier, so that padding sits outside
        // anything the caller adds.
        val finalModifier = Modifier
            .padding(paddingValues)
            .then(modifier)
        // The list is built whatever the sheet flag says, so the sheet appears over it rather than
        // replacing it.
        LazyColumn(
            modifier = finalModifier,
            content = FilterScreenContentLambda(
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
                2,
            )
        )
    }
}
