/*
 * Turns a reservation's cancellation data into fee info for display. buildCancelCharge first asks
 * isFreeCancel whether cancelling costs nothing and, if so, returns the deadline text from
 * deadlineCancelCharge. Otherwise it shows a percentage for UNKNOWN payment or a yen amount for
 * the other payment kinds, and falls back to noCancelCharge when the needed value is missing. All
 * text comes from string resources whose placeholder keys are filled through replace.
 */
package app.reservation.ui

import jp.co.valvilio.travel.andro.R

import android.content.Context
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeekHourOfDayMinuteOfHour
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import java.math.BigDecimal
import java.time.LocalDateTime

internal object CancelChargeFormatter {
    fun noCancelCharge(context: Context): DefaultFeeInfo =
        DefaultFeeInfo(context.getString(R.string.cancel_charge_no_info))

    fun deadlineCancelCharge(
        context: Context,
        cancelDeadline: LocalDateTime?,
    ): AnnotatedFeeInfo {
        // A null deadline fills the CancelDeadline key with an empty string rather than failing,
        // and the result is always Green with the free_cancel label.
        val formatted = context.getString(R.string.cancel_charge_deadline).replace(
            "CancelDeadline" to (cancelDeadline?.format(longDateWithDayOfWeekHourOfDayMinuteOfHour) ?: ""),
        )
        return AnnotatedFeeInfo(formatted, BookmarkCardColor.Green, context.getString(R.string.free_cancel))
    }

    fun buildCancelCharge(
        context: Context,
        cancelDeadline: LocalDateTime?,
        color: BookmarkCardColor,
        cancelPayment: CancelPayment,
        cancelFee: CancelFee?,
        isCancellationAllowed: Boolean,
    ): FeeInfo =
        when {
            // This check runs before the payment branches, so a 0 percent or a zero charge never
            // reaches them and shows the free-cancel deadline instead.
            isFreeCancel(cancelFee?.percent, cancelFee?.charge, cancelPayment) -> deadlineCancelCharge(context, cancelDeadline)
            else ->
                when (cancelPayment) {
                    CancelPayment.UNKNOWN -> {
                        val percent = cancelFee?.percent
                        when {
                            // An allowed cancellation shows the no-info text even when a percent
                            // exists; for example, percent 30 with isCancellationAllowed false
                            // puts the percent string with 30 into cancel_charge_template.
                            isCancellationAllowed || percent == null ->
                                noCancelCharge(context)
                            else -> {
                                val percentText = context.getString(R.string.cancel_charge_percent).replace("currentCancelCharge" to percent.toString())
                                AnnotatedFeeInfo(
                                    context.getString(R.string.cancel_charge_template).replace("CancelChargeText" to percentText),
                                    color,
                                    percentText,
                                )
                            }
                        }
                    }

                    CancelPayment.PAY_AT_HOTEL,
                    CancelPayment.PAY_IN_ADVANCE,
                    CancelPayment.PAY_BEFORE_PACKAGE,
                    -> {
                        val fee = cancelFee?.charge
                        when {
                            fee != null -> {
                                // The amount is formatted with the yen symbol after it, and that
                                // same string is both inserted into the template and passed as the
                                // annotation.
                                val formatted = fee.format(YenSymbolAtEnd)
                                AnnotatedFeeInfo(
                                    context.getString(R.string.cancel_charge_template).replace("CancelChargeText" to formatted),
                                    color,
                                    formatted,
                                )
                            }

                            else -> noCancelCharge(context)
                        }
                    }
                }
        }

    /**
     * The when has no else, so any new CancelPayment value must be handled here and in
     * buildCancelCharge; a null percent or a null charge counts as not free.
     */
    fun isFreeCancel(
        percent: Int?,
        charge: Money?,
        cancelPayment: CancelPayment,
    ): Boolean =
        when (cancelPayment) {
            CancelPayment.UNKNOWN -> percent?.let { it == 0 } ?: false
            CancelPayment.PAY_AT_HOTEL,
            CancelPayment.PAY_IN_ADVANCE,
            CancelPayment.PAY_BEFORE_PACKAGE,
            -> charge?.amount == BigDecimal.ZERO
        }
}
