/*
 * Serializable price record whose Money amounts are encoded as plain doubles through
 * MoneyAsDoubleSerializer, with optional point-grant figures, an optional charge basis and an
 * optional adult count.
 */
package provider.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.provider.data.Price")
data class Price(
    @Serializable(MoneyAsDoubleSerializer::class)
    val base: Money,
    val grantPoint: Int?,
    val grantPointRate: Double?,
    @Serializable(MoneyAsDoubleSerializer::class)
    val total: Money,
    @Serializable(MoneyAsDoubleSerializer::class)
    val perAdult: Money?,
    @Serializable(MoneyAsDoubleSerializer::class)
    val afterGrantPointPrice: Money?,
    val chargeBy: ChargeBy? = null,
    @Required
    @SerialName("applicableAdultNum")
    val adultNumPerRoom : Int? = null
)
