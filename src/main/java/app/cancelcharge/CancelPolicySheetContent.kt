package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.provider.BottomSheetLaunchAction
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import app.reservation.ui.CancelPolicyBottomSheet
import app.reservation.ui.DefaultFeeInfo
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the inputs for the cancel-policy sheet. Nullable fields are resolved at render time, so a
 * missing value gets a default instead of failing. The price area's sheet (PriceContent's price detail):
 * its policies, refundable flag, price label, payment, status, sheet state, currency code and phone call.
 */
@OptIn(ExperimentalMaterial3Api::class)
class CancelPolicySheetContent(
    private val cancelPolicy: ImmutableList<CancelPolicy2>?,
    private val cancelable: Boolean?,
    private val cancelMessage: String?,
    private val payMethod: CancelPayment?,
    private val bookingStatus: BookingStatus?,
    private val sheetState: SheetState,
    private val planCode: String?,
    private val onConfirm: (String) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Without a policy the sheet draws nothing. Every other null input falls back to a default
        // below.
        val policy = cancelPolicy ?: return
        CancelPolicyBottomSheet(
            sheetState,
            BottomSheetLaunchAction(coroutineScope, sheetState, sheetVisible),
            policy.toImmutableList(),
            planCode,
            cancelable == true,
            cancelMessage?.takeIf { it.isNotEmpty() },
            // BOTH_PAY_BY_CREDIT_CARD_PAY_TO_HOTEL_DIRECTLY in the compiled form: an entry the built enum (the
            // entries CancelChargeFormatter switches on) does not hold; its default entry stands for it.
            payMethod ?: CancelPayment.UNKNOWN,
            null,
            bookingStatus ?: BookingStatus.Booked.Booked,
            onConfirm,
            Modifier.testTag("cancelConfirmCancelPriceDetailBottomSheet"),
            DefaultFeeInfo(stringResource(R.string.cancel_fee_info_tip)),
        )
    }
}
