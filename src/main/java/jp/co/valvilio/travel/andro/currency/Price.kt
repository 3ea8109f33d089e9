package jp.co.valvilio.travel.andro.currency

import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Data class representing a price breakdown
 *
 * @param base The base price
 * @param total Total price
 *
 * @property discountRate Discount rate.
 * @property isConsumptionTaxIncluded True if the consumption tax is included on the above values,
 * false otherwise.
 */
@Serializable
data class Price(
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val base: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val total: Money,
    val discountRate: Int,
    val isConsumptionTaxIncluded: Boolean
)
