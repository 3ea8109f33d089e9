/*
 * Serializable record of one date's vacancy: the calendar date, an optional availability count,
 * the price, and an optional price before discount.
 */
package jp.co.valvilio.travel.andro.search.data

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.datetime.serializer.LocalDateSerializer
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.serializer.MoneyAsDoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Both money fields serialize as plain doubles through MoneyAsDoubleSerializer, and the date goes
 * through LocalDateSerializer.
 */
@Serializable
data class VacancyDate(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val availabilityCount: Int?,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val price: Money,
    @Serializable(with = MoneyAsDoubleSerializer::class)
    val priceBeforeDiscount: Money?,
)
