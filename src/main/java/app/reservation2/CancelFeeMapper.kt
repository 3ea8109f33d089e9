/*
 * Turns each upstream value into a UI value and passes it to the downstream collector, with the
 * path chosen by the kind given at construction. With kind 0 the value is an API result: success
 * builds a state holding the first booking and its cancellation-fee display data, and failure
 * builds an error state. Any other kind treats the value as a cancel failure and emits either a
 * two-line error message or null.
 */
package app.reservation2

import jp.co.valvilio.travel.andro.R

import app.cancelcharge.CancelFeeState
import app.result.ApiResults
import app.reservation.data.CancelPayment
import app.reservation.data.ReservationDetail
import app.reservation.ui.CancelReasonType
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.flow.FlowCollector
import viewmodel.CancelConfirmUiState
import viewmodel.CancelConfirmViewModel
import viewmodel.ReservationCancelState
import java.math.BigDecimal

/** For ReservationDetail: extract cancellation-fee display model, or error message from ReservationCancelState.Failure. */
class CancelFeeMapper(
    private val downstream: FlowCollector<Any?>,
    private val host: CancelConfirmViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each branch casts the incoming value without checking, so a value that does not match
        // the kind throws ClassCastException.
        when (kind) {
            0 -> {
                val result = value as ApiResults<*, *>
                val state = when (result) {
                    is ApiResults.Success<*> -> {
                        val body = (result.value as ReservationDetail).body
                        // A null body, null bookings or an empty list gives a null booking, so
                        // formatData is null too and a Success state is still emitted with both
                        // null.
                        val booking = body?.bookings?.firstOrNull()
                        val formatData = booking?.let {
                            // The host's currentRoomOnly flag picks which fee block to read,
                            // either the current room's fee or the fee for all rooms.
                            val feeData = if (host.currentRoomOnly) it.currentRoomCancelFee else it.allRoomsCancelFee
                            // Default value when feeData == null: isFree=false, messageResId=date_not_found,
                            // cancelFeeState=NO_CANCELLATION_FEE, percent=0, charge=Money(0).
                            var isFree = false
                            var messageResId = R.string.date_not_found
                            var cancelFeeState = CancelFeeState.NO_CANCELLATION_FEE
                            var percent = 0
                            var charge = Money(amount = BigDecimal(0))
                            if (feeData != null) {
                                // Paying at the hotel is judged by percent, and every other
                                // payment type is judged by the charged amount.
                                if (it.cancelPayment === CancelPayment.PAY_AT_HOTEL) {
                                    val isMultipleRate = feeData.multipleRate ?: false
                                    percent = feeData.percent ?: 0
                                    // A multiple rate takes precedence over percent, so
                                    // multipleRate true with percent 30 gives MULTIPLE_RATE and
                                    // keeps percent at 30.
                                    if (isMultipleRate) {
                                        cancelFeeState = CancelFeeState.MULTIPLE_RATE
                                        messageResId = R.string.cancel_fee_percent_message
                                    } else if (percent > 0) {
                                        cancelFeeState = CancelFeeState.WITH_PERCENT
                                        messageResId = R.string.cancel_fee_percent_message
                                    } else {
                                        // Percent 0, or a missing percent, means no fee, so the
                                        // state stays NO_CANCELLATION_FEE and the message stays
                                        // date_not_found.
                                        isFree = true
                                    }
                                } else {
                                    // A missing charge counts as zero, which falls through to the
                                    // free case below.
                                    charge = feeData.charge ?: Money(amount = BigDecimal(0))
                                    // toInt drops the fraction, so only an amount of at least 1
                                    // counts as a charge; for example, 1500 gives WITH_CHARGE.
                                    if (charge.amount.toInt() > 0) {
                                        cancelFeeState = CancelFeeState.WITH_CHARGE
                                        messageResId = R.string.cancel_fee_percent_message
                                    } else {
                                        isFree = true
                                    }
                                }
                            }
                            CancelFormatData(isFree, messageResId, cancelFeeState, percent, charge)
                        }
                        CancelConfirmUiState.Success(booking, formatData)
                    }
                    is ApiResults.Failure<*> -> CancelConfirmUiState.Error(result.error as TravelError)
                }
                downstream.emit(state)
            }
            else -> {
                val failure = value as ReservationCancelState.Failure
                val context = host.context
                // The base text is always looked up, but it is used only when a reason text is
                // found below.
                val baseMessage = context.resources.getString(R.string.RSV_0003_E002)
                val reason = failure.reason
                // The reason code is matched against CancelReasonType.all, and a null reason or a
                // code with no match gives a null sub.
                val sub = reason?.let { code ->
                    val type = CancelReasonType.all.firstOrNull { it.code == code }
                    type?.let { context.getString(it.messageRes) }
                }
                // No message unless the reason maps to a non-empty text; then base + newline + text.
                val message = if (sub.isNullOrEmpty()) null else "$baseMessage\n$sub"
                // A null message is still emitted downstream.
                downstream.emit(message)
            }
        }
    }
}
