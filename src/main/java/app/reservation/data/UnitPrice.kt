/*
 * Records a price for one person category; the file-level annotation sends every Money property,
 * here unitPrice, through MoneyAsDoubleSerializer.
 */
@file:UseSerializers(MoneyAsDoubleSerializer::class)

package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.Required
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class UnitPrice(
    val unitPrice: Money?,
    @Required val priceType: String? = "大人",
    @Required val numOfPerson: Int? = 1,
    @Required val memo: String? = null,
)
