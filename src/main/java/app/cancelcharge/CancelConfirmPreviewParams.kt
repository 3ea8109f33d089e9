/*
 * Supplies parameter values for the cancel confirm screen previews. Three data classes bundle the
 * inputs that individual preview composables take. Each PreviewParameterProvider yields a short
 * sequence, and every value in it renders as a separate preview. All booking-based cases share one
 * sample Booking3.
 */
package app.cancelcharge

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.reservation.data.Booking3
import java.math.BigDecimal
import jp.co.valvilio.travel.andro.currency.Money

/**
 * Declared nowhere in the tree; written from the cancel confirm previews that name them: their
 * parameter values (a booking cancelled by room or whole, notice off and on, each fee state, reasons).
 */
data class CancellationContentTestData(val isCancellable: Boolean, val bookingInfo: Booking3)

data class PaymentMethodTestData(val isCancellable: Boolean, val isPaymentSame: Boolean, val bookingInfo: Booking3)

data class PriceContentTestData(val cancelFeeState: CancelFeeState, val chargeIndex: Int, val cancelFeeCharge: Money)

/**
 * The cancellation and payment-method providers both use this booking, so editing it changes every
 * one of their previews.
 */
private val previewBooking = Booking3(bookingId = "RYa061h7xn_1", hotelName = "サンプルホテル")

class CancellationContentPreParamClass : PreviewParameterProvider<CancellationContentTestData> {
    override val values = sequenceOf(CancellationContentTestData(true, previewBooking), CancellationContentTestData(false, previewBooking))
}

class NotificationContentPreParamClass : PreviewParameterProvider<Int> {
    /**
     * Yields two indices: DEFAULT_INDEX and the index after it.
     */
    override val values = sequenceOf(DEFAULT_INDEX, DEFAULT_INDEX + 1)
}

class PaymentMethodPreParamClass : PreviewParameterProvider<PaymentMethodTestData> {
    override val values = sequenceOf(PaymentMethodTestData(true, true, previewBooking), PaymentMethodTestData(false, false, previewBooking))
}

class PriceContentPreParamClass : PreviewParameterProvider<PriceContentTestData> {
    /**
     * Yields one case per CancelFeeState entry, so four previews. Each uses charge index 30 and a
     * fee of 5000, and a new enum entry adds a preview by itself.
     */
    override val values = CancelFeeState.entries.asSequence().map { PriceContentTestData(it, 30, Money(BigDecimal(5000))) }
}

class CancellationReasonPreParamClass : PreviewParameterProvider<String> {
    /**
     * The empty string covers the case where no reason has been entered.
     */
    override val values = sequenceOf("", "予定が変更になったため")
}
