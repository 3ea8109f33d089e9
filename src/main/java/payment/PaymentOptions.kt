package payment

import app.reservation.data.PayAtLocalLong
import app.reservation.data.PayAtLocalShort
import app.reservation.data.PaymentOption

/**
 * Declared nowhere in the tree; written from its caller (cancel confirm's payment method area):
 * a payment made at the hotel, in either of its two wordings.
 */
fun PaymentOption.isOnSitePayment(): Boolean = this is PayAtLocalLong || this is PayAtLocalShort
