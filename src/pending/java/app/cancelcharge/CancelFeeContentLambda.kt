/*
 * Holds every argument of one PriceContent call, from cancelFeeState through modifier plus three
 * flag words, so that invoke can replay that exact call with the Composer it receives. Each
 * captured value is forwarded in its original order, and nothing is recomputed.
 */
package app.cancelcharge

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.filter.ChipFilterState
import app.reservation.data.CancelPayment
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus

// Composable lambda that recomposes PriceContent with the captured arguments
class CancelFeeContentLambda(
    private val cancelFeeState: AfterSavedCallback,
    private val chargeIndex: Int,
    private val cancelFeeCharge: Money,
    private val priceBreakdown: ChipFilterState,
    private val priceLabel: String,
    private val isRefundable: Boolean?,
    private val currencyCode: String,
    private val priceStyle: CancelPayment,
    private val bookingStatus: BookingStatus,
    private val callPhoneNumber: (String) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // OR-ing 1 sets the lowest bit of the first flag word before it goes through
        // updateChangedFlags. For example, a changedFlags of 6 becomes 7, while 7 stays 7.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        // The second flag word goes through updateChangedFlags without the extra bit, and
        // defaultFlags is forwarded untouched.
        val updatedDefault = updateChangedFlags(changedFlags2)
        PriceContent(
            cancelFeeState,
            chargeIndex,
            cancelFeeCharge,
            priceBreakdown,
            priceLabel,
            isRefundable,
            currencyCode,
            priceStyle,
            bookingStatus,
            callPhoneNumber,
            modifier,
            composer,
            updatedChanged,
            updatedDefault,
            defaultFlags
        )
    }
}
