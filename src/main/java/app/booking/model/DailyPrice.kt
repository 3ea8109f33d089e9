/*
 * Holds one date's total as Money with its per-guest price list; only the date may be null.
 */
package app.booking.model

import jp.co.valvilio.travel.andro.common.datetime.StableLocalDate
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name keeps the serialized type name unchanged if the class moves.
 */
@Serializable
@SerialName("jp.co.valvilio.travel.andro.bookingsteps.bookingsteps.steptwo.domain.data.DailyPrice")
public data class DailyPrice(
    public val date: StableLocalDate?,
    public val total: Money,
    public val guestPrices: List<GuestPrice>
)
