package app.reservation.data

import kotlinx.serialization.Serializable

/**
 * Card brand of a credit-card payment, written from its callers (BrandCodeSerializer reads the
 * code, CardInfoContent maps each entry to its UI). The codes are the ones the older cancel screen
 * switches on: 1 VISA, 2 MasterCard, 3 JCB, 4 Diners, 5 AMEX.
 */
@Serializable(with = BrandCodeSerializer::class)
enum class CardBrand(val code: Int) {
    VISA(1),
    MASTERCARD(2),
    JCB(3),
    DINERS(4),
    AMEX_AMERICAN_EXPRESS(5),
}
