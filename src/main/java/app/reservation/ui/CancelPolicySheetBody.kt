package app.reservation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Declared nowhere in the tree; written from its caller (CancelPolicyBottomSheet's content, which names it by these
 * arguments): the code's CancelPolicyView over the state the code's buildCancelPolicyState makes of the same
 * arguments (the fee's note [bookmarkState] when given, then each policy's card).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun DefaultSurfaceContent(
    bookingStatus: BookingStatus,
    cancelDeadline: String?,
    hasFee: Boolean,
    feeText: String?,
    cancelPayment: CancelPayment,
    cancelFee: CancelFee?,
    cancelPolicyList: ImmutableList<CancelPolicy2>,
    bookmarkState: FeeInfo?,
    onPhoneClick: (String) -> Unit,
) {
    val state = buildCancelPolicyState(LocalContext.current, cancelPayment, cancelFee, cancelPolicyList, bookingStatus, bookmarkState)
    CancelPolicyView(state.cancelCardInfoList.toImmutableList(), state.cancelFeeItem, Modifier.fillMaxWidth().padding(top = TravelTheme.spacing.medium2))
}
