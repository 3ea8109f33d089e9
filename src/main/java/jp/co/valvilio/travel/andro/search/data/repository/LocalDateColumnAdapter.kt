/*
 * Stores a LocalDate as ISO-8601 year-month-day text, which sorts in date order; parse throws on
 * any other format.
 */
package jp.co.valvilio.travel.andro.search.data.repository

import app.cash.sqldelight.ColumnAdapter
import java.time.LocalDate

internal class LocalDateColumnAdapter : ColumnAdapter<LocalDate, String> {
    override fun decode(databaseValue: String): LocalDate = LocalDate.parse(databaseValue)
    override fun encode(value: LocalDate): String = value.toString()
}
