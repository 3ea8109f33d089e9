package app.cancelcharge

import jp.co.valvilio.travel.andro.R

import X.s5_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.policy.ChipFilterState
import app.provider.BottomSheetLaunchAction
import app.reservation.data.CancelPayment
import app.reservation.ui.CancelPolicySheets
import app.reservation.ui.DefaultFeeInfo
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the inputs for the cancel-policy sheet. Nullable fields are resolved at render time, so a
 * missing value gets a default instead of failing.
 */
class CancelPolicySheetContent(
    private val cancelPolicy: ChipFilterState?,
    private val cancelable: Boolean?,
    private val cancelMessage: String?,
    private val payMethod: CancelPayment?,
    private val bookingStatus: BookingStatus?,
    private val reservation: s5_2,
    private val planCode: String,
    private val onConfirm: (Boolean) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val sheetVisible: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Without a policy the sheet draws nothing. Every other null input falls back to a default
        // below.
        val policy = cancelPolicy ?: return
        CancelPolicySheets.CancelPolicyBottomSheet(
            reservation,
            BottomSheetLaunchAction(coroutineScope, reservation, sheetVisible, 19),
            g2_2.c0(policy),
            planCode,
            cancelable == true,
            cancelMessage?.takeIf { it.isNotEmpty() },
            payMethod ?: CancelPayment.BOTH_PAY_BY_CREDIT_CARD_PAY_TO_HOTEL_DIRECTLY,
            null,
            bookingStatus ?: BookingStatus.Booked.Booked,
            onConfirm,
            Modifier.testTag("cancelConfirmCancelPriceDetailBottomSheet"),
            DefaultFeeInfo(stringResource(R.string.cancel_fee_info_tip)),
        )
    }
}
