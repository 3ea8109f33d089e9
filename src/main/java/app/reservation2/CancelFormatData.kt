/*
 * Carries what a cancellation display needs: whether cancellation is free, an Int notice message,
 * and the fee state, percent and charge. Equality, hashing and text are spelled out field by
 * field.
 */
package app.reservation2

import app.cancelcharge.CancelFeeState
import jp.co.valvilio.travel.andro.currency.Money

data class CancelFormatData(
    var isFreeCancel: Boolean,
    var noticeMessage: Int,
    var cancelFeeState: CancelFeeState,
    var cancelFeePercent: Int,
    var cancelFeeCharge: Money,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CancelFormatData) return false
        if (isFreeCancel != other.isFreeCancel) return false
        if (noticeMessage != other.noticeMessage) return false
        // The fee state is compared by reference, not by equals, so equal but distinct state
        // objects make two records unequal.
        if (cancelFeeState !== other.cancelFeeState) return false
        if (cancelFeePercent != other.cancelFeePercent) return false
        if (cancelFeeCharge != other.cancelFeeCharge) return false
        return true
    }

    override fun hashCode(): Int {
        // Fields are mixed as result = 31 * result + next, starting from the Boolean's hash.
        // Overflow wraps in Int arithmetic.
        var result = isFreeCancel.hashCode()
        result = 31 * result + noticeMessage
        result = 31 * result + cancelFeeState.hashCode()
        result = 31 * result + cancelFeePercent
        result = 31 * result + cancelFeeCharge.hashCode()
        return result
    }

    override fun toString(): String {
        return "CancelFormatData(isFreeCancel=$isFreeCancel, noticeMessage=$noticeMessage, cancelFeeState=$cancelFeeState, cancelFeePercent=$cancelFeePercent, cancelFeeCharge=$cancelFeeCharge)"
    }
}
