/*
 * Holds payment options and the card-only discount as a kotlinx.serialization data class.
 */
package booking.steptwo.responses

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * cardOnlyDiscountAmount is always required, while creditCards and inauthUrl may be null.
 */
@Serializable
data class PaymentResponse(
    val creditCards: List<CreditCardResponse>?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val cardOnlyDiscountAmount: Money,
    val inauthUrl: String?,
    val acceptsCreditCard: Boolean,
    val allowsLocalPayment: Boolean
)
