/*
 * Formats ICU GregorianCalendar fields as API strings and converts them to YearMonth, reading
 * fields in the calendar's own time zone.
 */
package jp.co.valvilio.travel.andro.common.extension

import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import java.time.YearMonth

/**
 * Returns "yyyy-MM-dd" format, without timezones transformation.
 */
fun GregorianCalendar.getDateApiFormat() : String =
    "%d-%02d-%02d".format(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))

/**
 * Returns "yyyy-MM" format, without timezone transformation.
 */
fun GregorianCalendar.getMonthApiFormat() : String = "%d-%02d".format(get(Calendar.YEAR), get(Calendar.MONTH) + 1)

/**
 * ICU months are zero-based, so January (0) becomes 1 for YearMonth.
 */
fun GregorianCalendar.toYearMonth(): YearMonth {
    return YearMonth.of(get(Calendar.YEAR), get(Calendar.MONTH) + 1)
}
