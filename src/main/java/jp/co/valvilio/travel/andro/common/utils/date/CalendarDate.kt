/*
 * Wraps an ICU calendar of a chosen system, built once from optional era, year, month and day with
 * the clock time cleared, and derives display text, Gregorian API strings and shifted dates from
 * it. The calendar is first seeded with the current moment, so any constructor field left null
 * keeps today's value. Formatting reads month, year and era from that calendar through
 * locale-specific DateFormatSymbols and a string resource, while the Gregorian getters copy its
 * instant into a GregorianCalendar. plus briefly mutates the shared calendar and then restores it,
 * so concurrent calls on one instance could see the shifted state.
 */
package jp.co.valvilio.travel.andro.common.utils.date

import android.annotation.SuppressLint
import android.content.Context
import android.icu.text.DateFormatSymbols
import android.icu.util.BuddhistCalendar
import android.icu.util.Calendar
import android.icu.util.Calendar.DAY_OF_MONTH
import android.icu.util.Calendar.ERA
import android.icu.util.Calendar.HOUR_OF_DAY
import android.icu.util.Calendar.MILLISECOND
import android.icu.util.Calendar.MINUTE
import android.icu.util.Calendar.MONTH
import android.icu.util.Calendar.SECOND
import android.icu.util.Calendar.YEAR
import android.icu.util.ChineseCalendar
import android.icu.util.CopticCalendar
import android.icu.util.EthiopicCalendar
import android.icu.util.GregorianCalendar
import android.icu.util.HebrewCalendar
import android.icu.util.IndianCalendar
import android.icu.util.IslamicCalendar
import android.icu.util.IslamicCalendar.CalculationType.ISLAMIC
import android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_CIVIL
import android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_TBLA
import android.icu.util.IslamicCalendar.CalculationType.ISLAMIC_UMALQURA
import android.icu.util.JapaneseCalendar
import android.icu.util.ULocale
import jp.co.valvilio.travel.andro.common.extension.getDateApiFormat
import jp.co.valvilio.travel.andro.common.extension.getMonthApiFormat
import jp.co.valvilio.travel.andro.common.utils.R
import jp.co.valvilio.travel.andro.common.utils.date.CalendarDateFormat.ABBR_MONTH_YEAR
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.BUDDHIST
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.CHINESE
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.COPTIC
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ETHIOPIC
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ETHIOPIC_AMETE_ALEM
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.GREGORIAN
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.HEBREW
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.INDIAN
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ISLAMIC_ASTRONOMICAL
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ISLAMIC_TABULAR_FRIDAY_ORIGIN
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ISLAMIC_TABULAR_THURSDAY_ORIGIN
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.ISLAMIC_UMM_AL_QURA
import jp.co.valvilio.travel.andro.common.utils.date.CalendarType.JAPANESE
import java.util.Date
import java.util.Locale

/**
 * month uses the ICU numbering, 0 for the first month, because it goes straight into
 * Calendar.MONTH and indexes shortMonths. Since calendar is declared in the body, it is not part
 * of equals or hashCode, and copy builds a fresh calendar from the current time.
 */
data class CalendarDate(
    val era: Int? = null,
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null,
    val calendarType: CalendarType
) {
    /**
     * Built once per instance and read by every method below; only plus changes it, and only for
     * the span of that call.
     */
    val calendar = createCalendar()

    /**
     * The two public overloads differ only in how the locale is given. The symbols are created for
     * this calendar, so month and era names follow calendarType.
     */
    fun format(format: CalendarDateFormat, context: Context, uLocale: ULocale = ULocale.getDefault()): String =
        format(format, context, DateFormatSymbols(calendar, uLocale))

    fun format(format: CalendarDateFormat, context: Context, locale: Locale): String =
        format(format, context, DateFormatSymbols(calendar, locale))

    /**
     * This is an exhaustive when over CalendarDateFormat, so adding a format value fails
     * compilation until a branch is added here.
     */
    private fun format(format: CalendarDateFormat, context: Context, dateFormatSymbols: DateFormatSymbols): String =
        when (format) {
            ABBR_MONTH_YEAR -> formatAbbrMonthYear(dateFormatSymbols, context)
        }

    private fun createCalendar(): Calendar {
        val calendar: Calendar = when (calendarType) {
            BUDDHIST -> BuddhistCalendar()
            CHINESE -> ChineseCalendar()
            COPTIC -> CopticCalendar()
            // Both Ethiopic types use one class, and only the Amete Alem flag tells them apart.
            ETHIOPIC, ETHIOPIC_AMETE_ALEM -> EthiopicCalendar().apply {
                isAmeteAlemEra = calendarType == ETHIOPIC_AMETE_ALEM
            }
            GREGORIAN -> GregorianCalendar()
            HEBREW -> HebrewCalendar()
            INDIAN -> IndianCalendar()
            ISLAMIC_ASTRONOMICAL, ISLAMIC_TABULAR_FRIDAY_ORIGIN, ISLAMIC_TABULAR_THURSDAY_ORIGIN, ISLAMIC_UMM_AL_QURA -> IslamicCalendar().apply {
                setCalculationType(
                    when (calendarType) {
                        ISLAMIC_ASTRONOMICAL -> ISLAMIC
                        ISLAMIC_TABULAR_FRIDAY_ORIGIN -> ISLAMIC_CIVIL
                        ISLAMIC_TABULAR_THURSDAY_ORIGIN -> ISLAMIC_TBLA
                        ISLAMIC_UMM_AL_QURA -> ISLAMIC_UMALQURA
                        else -> ISLAMIC
                    }
                )
            }
            JAPANESE -> JapaneseCalendar()
        }.apply { time = Date() }
        // Values are set without range checks, and a lenient calendar rolls them over when fields
        // are next computed. For example, in the Gregorian calendar, day 31 with month 1 lands in
        // March.
        day?.let { calendar.set(DAY_OF_MONTH, it) }
        month?.let { calendar.set(MONTH, it) }
        year?.let { calendar.set(YEAR, it) }
        era?.let { calendar.set(ERA, it) }
        // Clearing the time to midnight in the default time zone gives every instance for the same
        // day the same instant, which the Gregorian getters convert.
        calendar.set(HOUR_OF_DAY, 0)
        calendar.set(MINUTE, 0)
        calendar.set(SECOND, 0)
        calendar.set(MILLISECOND, 0)

        return calendar
    }

    @SuppressLint("StringFormatMatches")
    private fun formatAbbrMonthYear(dateFormatSymbols: DateFormatSymbols, context: Context): String {
        // shortMonths and eraNames are indexed directly by this calendar's MONTH and ERA values.
        val shortMonth = dateFormatSymbols.shortMonths[calendar.get(MONTH)]
        val calendarYear = calendar.get(YEAR)
        val eraName = dateFormatSymbols.eraNames[calendar.get(ERA)]

        // Only the Japanese text includes the era name, since Japanese years are counted within an
        // era. Other systems show just the year and the short month.
        return when (calendarType) {
            JAPANESE -> context.getString(
                R.string.abbr_month_full_year_japanese_calendar,
                eraName,
                calendarYear,
                shortMonth
            )
            else -> context.getString(
                R.string.abbr_month_full_year_default_calendar,
                calendarYear,
                shortMonth
            )
        }
    }

    /**
     * Converts through the instant, not the fields, so the result is the Gregorian date of this
     * day's midnight whatever calendarType is. A new GregorianCalendar is built on each read.
     */
    val gregorianDateApiFormat: String
        get() {
            val gregorian = GregorianCalendar().apply {
                time = calendar.time
            }
            return gregorian.getDateApiFormat()
        }

    val gregorianMonthApiFormat: String
        get() {
            val gregorian = GregorianCalendar().apply {
                time = calendar.time
            }
            return gregorian.getMonthApiFormat()
        }

    /**
     * Returns a new date and briefly shifts this instance's calendar, then restores its time.
     * WEEK adds days, so quantity 2 adds 14 days.
     */
    fun plus(quantity: Int, calendarField: CalendarField): CalendarDate {
        // DAY and WEEK both add to the day of month, and the week factor is applied to the amount
        // in the next step. For example, quantity -1 with WEEK subtracts 7 days.
        val firstUnit = when (calendarField) {
            CalendarField.DAY, CalendarField.WEEK -> DAY_OF_MONTH
            CalendarField.MONTH -> java.util.Calendar.MONTH
            CalendarField.YEAR -> java.util.Calendar.YEAR
            CalendarField.ERA -> java.util.Calendar.ERA
        }
        val originalTimeInMillis = calendar.timeInMillis
        calendar.add(firstUnit, quantity * if(calendarField == CalendarField.WEEK) 7 else 1)
        // The snapshot must be taken before the restore below.
        val date = CalendarDate(
            calendar.get(ERA),
            calendar.get(YEAR),
            calendar.get(MONTH),
            calendar.get(DAY_OF_MONTH),
            calendarType
        )
        // Restores this instance's calendar; a reverse add would not undo a month-end clamp.
        calendar.timeInMillis = originalTimeInMillis
        return date
    }
}
