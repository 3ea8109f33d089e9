package app.reservation.ui

import app.reservation.data.PaymentOption

/**
 * Declared nowhere in the tree; written from its caller (cancel confirm's payment method label):
 * the payment option's title, with the card's last four digits after it for a card payment.
 */
fun getPaymentText(isCardPayment: Boolean, paymentOption: PaymentOption, cardNumberLast4Digits: String?): String =
    if (isCardPayment && !cardNumberLast4Digits.isNullOrEmpty()) "${paymentOption.title} (**** $cardNumberLast4Digits)"
    else paymentOption.title
