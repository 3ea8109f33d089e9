@file:JvmName("StableLocalDateKt")

package jp.co.valvilio.travel.andro.common.datetime

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Formats the date of this [StableLocalDate] with the given formatter.
 */
fun StableLocalDate.format(formatter: DateTimeFormatter): String = this.date.format(formatter)

/**
 * Returns a [StableLocalDate] representation of this LocalDate.
 */
fun LocalDate?.toStableLocalDate(): StableLocalDate? = this?.let { StableLocalDate(it) }
