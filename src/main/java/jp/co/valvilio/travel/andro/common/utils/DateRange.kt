/*
 * Holds a check-in and check-out date pair, serialized through DateRangeSerializer.
 */
package jp.co.valvilio.travel.andro.common.utils

import kotlinx.serialization.Serializable

import java.time.LocalDate

@Serializable(with = DateRangeSerializer::class)
data class DateRange(
    val checkIn: LocalDate,
    val checkOut: LocalDate,
)
