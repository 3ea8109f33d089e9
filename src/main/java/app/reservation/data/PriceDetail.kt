/*
 * Serializable price breakdown for a booking; the file-level UseSerializers sends every Money
 * property here through MoneyAsDoubleSerializer, and the UnitPrice list may itself hold nulls.
 */
@file:UseSerializers(MoneyAsDoubleSerializer::class)

package app.reservation.data

import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class PriceDetail(
    val bookingTotalPrice: Money?,
    val bookingGivenPoint: Money?,
    // ポイント付与対象金額
    val pointEligibleAmount: Money?,
    val unitPrice: List<UnitPrice?>?,
)
