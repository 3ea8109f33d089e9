/*
 * Turns a booking's cancellation policy periods into display state. It first decides where the
 * current time falls relative to the periods. From that position it colors and labels one card per
 * period, then picks the fee summary to show. The list order matters: the first item is treated as
 * the earliest period. The found position is returned paired with the state so callers can tell
 * which card is current. A fee summary passed in as loadedState replaces the computed one.
 */
package app.reservation.ui

import android.content.Context
import app.reservation.data.CancelFee
import app.reservation.data.CancelPayment
import app.reservation.data.CancelPolicy2
import app.reservation.ui.ActiveStatusType.NOW_DATE_AFTER_CANCEL_POLICY
import app.reservation.ui.ActiveStatusType.NOW_DATE_BEFORE_CANCEL_POLICY
import app.reservation.ui.ActiveStatusType.NOW_DATE_DURING_CANCEL_POLICY
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.tags.BookingStatus

fun buildCancelPolicyState(
    context: Context,
    cancelPayment: CancelPayment,
    rawCancelFeeData: CancelFee?,
    cancelPolicyList: List<CancelPolicy2>,
    bookingStatus: BookingStatus,
    loadedState: FeeInfo?,
): CancelPolicyState {
    // The index is outside the list except when a period is current. It is Int.MIN_VALUE before
    // the first period, -1 when a booked reservation is past every period, and Int.MAX_VALUE for
    // canceled, used or unknown bookings.
    val (policyState, index) = when (bookingStatus) {
        is BookingStatus.Booked -> {
            // An empty list leaves both dates null, so the else branch runs, finds nothing and
            // yields the after state with -1.
            val firstItem = cancelPolicyList.firstOrNull()
            val firstStart = firstItem?.cancelTargetStrDate
            val firstEnd = firstItem?.cancelTargetEndDate

            when {
                // A first period with no start but an end still ahead counts as open from the
                // beginning, so it is current at index 0.
                firstStart == null &&
                        firstEnd != null &&
                        java.time.LocalDateTime.now().isBefore(firstEnd) -> {
                    NOW_DATE_DURING_CANCEL_POLICY to 0
                }

                firstStart != null &&
                        java.time.LocalDateTime.now().isBefore(firstStart) -> {
                    NOW_DATE_BEFORE_CANCEL_POLICY to Int.MIN_VALUE
                }

                else -> {
                    // Index of the policy period that contains the current time
                    val foundIndex = cancelPolicyList.indexOfFirst {
                        val end = it.cancelTargetEndDate
                        val start = it.cancelTargetStrDate
                        // Both bounds are exclusive and both dates must be present. A period
                        // missing either date never matches, and a time exactly equal to a start
                        // is not inside that period.
                        end != null &&
                                java.time.LocalDateTime.now().isBefore(end) &&
                                start != null &&
                                java.time.LocalDateTime.now().isAfter(start)
                    }
                    if (foundIndex < 0) {
                        NOW_DATE_AFTER_CANCEL_POLICY to foundIndex
                    } else {
                        NOW_DATE_DURING_CANCEL_POLICY to foundIndex
                    }
                }
            }
        }
        is BookingStatus.Canceled,
        is BookingStatus.Used,
        BookingStatus.Unknown -> NOW_DATE_AFTER_CANCEL_POLICY to Int.MAX_VALUE
    }

    // For example, with three periods and index 1 during the policy, card 0 is Disabled and grey,
    // card 1 is Active and card 2 is Inactive; the colors of cards 1 and 2 then follow each card's
    // own percent.
    val cancelCardInfoList = cancelPolicyList.mapIndexed { currentItemIndex, currentItem ->
        val isLastCard = (currentItem == cancelPolicyList.last())

        // The period text is split at the first " (": "3 days before (50%)" gives "3 days before"
        // as the label and " (50%)" as the charge, keeping the leading space. Text with no digits,
        // or without that marker, stays whole with no charge.
        val text = currentItem.cancelPeriod
        val hasNoDigits = text?.matches(Regex("^[^0-9]*$")) ?: false
        val until = text?.indexOf(" (", 0) ?: 0

        val cancelPeriod = if (text == null) null else if (hasNoDigits) text else if (until == -1) text else text.substring(0, until)
        val cancelCharge = if (text == null) null else if (hasNoDigits) null else if (until == -1) null else text.substring(until)

        val cardItemStatus =
            when (bookingStatus) {
                is BookingStatus.Canceled,
                is BookingStatus.Used,
                BookingStatus.Unknown -> BookmarkCancelStatus.Disabled

                is BookingStatus.Booked -> when (policyState) {
                    NOW_DATE_BEFORE_CANCEL_POLICY -> BookmarkCancelStatus.Inactive
                    NOW_DATE_DURING_CANCEL_POLICY -> {
                        when {
                            index == currentItemIndex -> BookmarkCancelStatus.Active
                            // Cards before the current one are past and shown disabled; later
                            // cards stay inactive.
                            index > currentItemIndex -> BookmarkCancelStatus.Disabled
                            else -> BookmarkCancelStatus.Inactive
                        }
                    }

                    // After every period, only a card equal to the list's last item stays
                    // inactive; all others are disabled.
                    NOW_DATE_AFTER_CANCEL_POLICY -> if (isLastCard) BookmarkCancelStatus.Inactive else BookmarkCancelStatus.Disabled
                }
            }

        // The split label fills shortInfo, while the split charge fills the cancelPeriod field.
        CancelCardInfo(
            cancelColor = when (cardItemStatus) {
                    // A missing percent counts as 0 and shows green; only exactly 100 is red.
                    BookmarkCancelStatus.Active, BookmarkCancelStatus.Inactive -> when (currentItem.cancelPercent ?: 0) {
                        0 -> BookmarkCardColor.Green
                        100 -> BookmarkCardColor.Red
                        else -> BookmarkCardColor.Yellow
                    }
                    BookmarkCancelStatus.Disabled -> BookmarkCardColor.Grey
                },
            cancelStatus = cardItemStatus,
            shortInfo = cancelPeriod ?: "",
            cancelPeriod = cancelCharge ?: "",
            cancelChargeStr = when (val chargePercent = currentItem.cancelPercent) {
                    null -> ""
                    // A 0 percent charge shows the price_formatted_message text instead of a
                    // percentage.
                    0 -> { context.getString(jp.co.valvilio.travel.andro.R.string.price_formatted_message) }
                    else -> {
                        // The placeholder currentCancelCharge is swapped for the percent. If
                        // replace yields null, the 0 percent text is used instead.
                        context.getString(jp.co.valvilio.travel.andro.R.string.cancel_charge_percent_message)
                            .replace("currentCancelCharge" to "$chargePercent")
                            ?: context.getString(jp.co.valvilio.travel.andro.R.string.price_formatted_message)
                    }
                },
            specialStrList = currentItem.specials?.map {
                val specialPercent = it.specialPercent
                // Specials without a positive percent use the plain message, with only the special
                // text filled in.
                if (specialPercent == null || specialPercent <= 0) {
                    context.getString(jp.co.valvilio.travel.andro.R.string.special_message)
                        .replace("special text" to (it.special ?: ""))
                } else {
                    context.getString(jp.co.valvilio.travel.andro.R.string.special_percent_message).replace(
                        "special text" to (it.special ?: ""),
                        "specialPercent" to specialPercent.toString(),
                    )
                }
            }
        )
    }

    // The fee card is grey with no fee data, green when the percent is null or 0, red at 100, and
    // yellow otherwise.
    val cancelFeeCardColor = when (rawCancelFeeData) {
        null -> BookmarkCardColor.Grey
        else -> {
            when (rawCancelFeeData.percent) {
                null, 0 -> { BookmarkCardColor.Green }
                100 -> { BookmarkCardColor.Red }
                else -> { BookmarkCardColor.Yellow }
            }
        }
    }

    // Computed only when loadedState is null; each state maps to a deadline, a current charge or
    // the no-charge text.
    val bookmarkLoadedState = loadedState ?: when (policyState) {
        NOW_DATE_BEFORE_CANCEL_POLICY -> {
            // first() finds an item here because the before state is only chosen when the first
            // item exists and has a start date.
            val firstItem = cancelPolicyList.first()
            val firstStart = firstItem.cancelTargetStrDate
            if (CancelChargeFormatter.isFreeCancel(
                    rawCancelFeeData?.percent,
                    rawCancelFeeData?.charge,
                    cancelPayment
                )
            ) {
                // If cancelling is free now, the deadline shown is the end of the first period.
                // Otherwise it is one minute before the first period starts, so a start of 10:00
                // shows 09:59.
                CancelChargeFormatter.deadlineCancelCharge(context, firstItem.cancelTargetEndDate)
            } else if (firstStart != null) {
                CancelChargeFormatter.deadlineCancelCharge(
                    context,
                    firstStart.minusMinutes(1)
                )
            } else {
                CancelChargeFormatter.noCancelCharge(context)
            }
        }

        NOW_DATE_DURING_CANCEL_POLICY -> {
            // The !! finds a value at index 0, since both ways to reach index 0 require the first
            // period's end to be non-null. Only this first-period case passes the fee data's
            // multipleRate; later periods always pass false.
            if (index == 0 && java.time.LocalDateTime.now()
                    .isBefore(cancelPolicyList.first().cancelTargetEndDate!!)
            ) {
                val firstItem = cancelPolicyList.firstOrNull()
                val endDate = firstItem?.cancelTargetEndDate
                CancelChargeFormatter.buildCancelCharge(
                    context,
                    endDate,
                    cancelFeeCardColor,
                    cancelPayment,
                    rawCancelFeeData,
                    rawCancelFeeData?.multipleRate ?: false,
                )
            } else {
                // getOrNull falls back to the no-charge text if the index is outside the list.
                cancelPolicyList.getOrNull(index)?.let { policy ->
                    CancelChargeFormatter.buildCancelCharge(
                        context,
                        policy.cancelTargetEndDate,
                        cancelFeeCardColor,
                        cancelPayment,
                        rawCancelFeeData,
                        false,
                    )
                } ?: CancelChargeFormatter.noCancelCharge(context)
            }
        }

        NOW_DATE_AFTER_CANCEL_POLICY -> {
            CancelChargeFormatter.noCancelCharge(context)
        }
    }

    // The index is returned unchanged alongside the state, including its out-of-range values.
    return CancelPolicyState(
        activeStatus = policyState to index,
        cancelCardInfoList = cancelCardInfoList,
        cancelFeeItem = bookmarkLoadedState
    )
}
