/*
 * Formats dates and times as text by reading a pattern from Android string resources and filling
 * it with fields of an ICU GregorianCalendar, and also derives UTC midnights from a ZonedDateTime.
 * Each Date overload copies its instant into a new GregorianCalendar and calls the matching
 * calendar overload. Each calendar overload passes its own resource id to the private format
 * routine, which scans the pattern with getRepeatCharacterNumber and looks up localized day, month
 * and AM/PM words through the same Context.
 */
package jp.co.valvilio.travel.andro.common.datetime

import android.content.Context
import android.icu.util.Calendar
import android.icu.util.GregorianCalendar
import androidx.annotation.StringRes
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Date

fun GregorianCalendar.formatShortDate(context: Context) =
    format(this, context, R.string.date_format_short)

/**
 * The new GregorianCalendar() takes the default time zone and locale, so the same Date can print a
 * different day or hour on devices set to different zones.
 */
fun Date.formatShortDate(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatShortDate
        formatShortDate(context)
    }

fun GregorianCalendar.formatMiddleDate(context: Context) =
    format(this, context, R.string.date_format_middle)

fun Date.formatMiddleDate(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatMiddleDate
        formatMiddleDate(context)
    }

fun GregorianCalendar.formatMiddleDateWithDayOfWeek(context: Context) =
    format(this, context, R.string.date_format_middle_with_dow)

fun Date.formatMiddleDateWithDayOfWeek(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatMiddleDateWithDayOfWeek
        formatMiddleDateWithDayOfWeek(context)
    }

fun GregorianCalendar.formatLongDate(context: Context) =
    format(this, context, R.string.date_format_long)

fun Date.formatLongDate(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatLongDate
        formatLongDate(context)
    }

fun GregorianCalendar.formatLongDateWithDayOfWeek(context: Context) =
    format(this, context, R.string.date_format_long_with_dow)

fun Date.formatLongDateWithDayOfWeek(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatLongDateWithDayOfWeek
        formatLongDateWithDayOfWeek(context)
    }

fun GregorianCalendar.formatShortTime(context: Context) =
    format(this, context, R.string.hour_format_short)

/**
 * Delegates to GregorianCalendar.formatLongTime, which is declared further down; the order of
 * declarations does not matter for top-level functions.
 */
fun Date.formatLongTime(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatLongTime
        formatLongTime(context)
    }

fun GregorianCalendar.formatLongTime(context: Context) =
    format(this, context, R.string.hour_format_long)

fun GregorianCalendar.formatShortInputDate(context: Context) =
    format(this, context, R.string.date_format_short_input)

fun Date.formatShortTime(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatShortTime
        formatShortTime(context)
    }

fun Date.formatShortInputDate(context: Context) =
    with(GregorianCalendar()) {
        time = this@formatShortInputDate
        formatShortInputDate(context)
    }


/**
 * Takes the calendar date in this value's own zone and drops the time. It then adds years, months
 * and days in that order and returns midnight of the result in UTC. For example,
 * 2024-01-31T10:00+09:00 with addMonth = 1 becomes 2024-02-29, because plusMonths clamps to the
 * last valid day, and the result is 2024-02-29T00:00Z. Negative arguments move backwards.
 */
fun ZonedDateTime.getMidnightUTCTime(
    addYear: Long = 0L,
    addMonth: Long = 0L,
    addDay: Long = 0L
) =
    toLocalDate()
        .plusYears(addYear)
        .plusMonths(addMonth)
        .plusDays(addDay)
        .atStartOfDay(ZoneOffset.UTC)


/**
 * Interprets the pattern one run of identical letters at a time; any other character, quotes
 * included, is copied unchanged, so these letters can never appear literally. For example,
 * "yyyy/MM/dd" on 5 March 2024 gives "2024/03/05".
 */
private fun format(calendar: GregorianCalendar, context: Context, @StringRes format: Int): String {
    val day = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // Calendar.MONTH is zero-based, so one is added for numeric output and subtracted again for
    // the name lookups.
    val month = calendar.get(Calendar.MONTH) + 1
    val year = calendar.get(Calendar.YEAR)
    // Calendar.HOUR runs from 0 to 11, so 12:30 PM prints as 0 or 00 with h.
    val hour12Format = calendar.get(Calendar.HOUR)
    val hour24Format = calendar.get(Calendar.HOUR_OF_DAY)
    val amPm = calendar.get(Calendar.AM_PM)
    val minute = calendar.get(Calendar.MINUTE)

    val formatString = context.getString(format)
    val sb = StringBuilder()

    var i = 0
    while (i < formatString.length) {
        val t = formatString[i]
        when (t) {
            'd' -> {
                // Runs are capped at four, so "ddddd" consumes four letters as the weekday name
                // and then starts a new one-letter run that prints the day number.
                val c = getRepeatCharacterNumber(formatString, i, 4)
                when (c) {
                    1 -> sb.append(day)
                    2 -> sb.append(String.format("%02d", day))
                    3 -> sb.append(getAbbreviatedDayOfWeek(context, dayOfWeek))
                    else -> sb.append(getNameDayOfWeek(context, dayOfWeek))
                }
                i += c
            }
            'M' -> {
                val c = getRepeatCharacterNumber(formatString, i, 4)
                when (c) {
                    1 -> sb.append(month)
                    2 -> sb.append(String.format("%02d", month))
                    // month - 1 turns the value back into the zero-based Calendar.JANUARY to
                    // Calendar.DECEMBER constants that getAbbreviatedMonth and getNameMonth match
                    // on.
                    3 -> sb.append(getAbbreviatedMonth(context, month - 1))
                    else -> sb.append(getNameMonth(context, month - 1))
                }
                i += c
            }

            'y' -> {
                val c = getRepeatCharacterNumber(formatString, i, 4)
                when (c) {
                    // A single y writes the letter itself, and yyy writes the full year followed
                    // by a literal y.
                    1 -> sb.append("y")
                    // Not zero-padded: the year 2005 gives "5".
                    2 -> sb.append(year % 100)
                    3 -> {
                        sb.append(year)
                        sb.append("y")
                    }
                    else -> sb.append(year)
                }
                i += c
            }

            'H' -> {
                val c = getRepeatCharacterNumber(formatString, i, 2)
                if (c == 1) {
                    sb.append(hour24Format)
                } else {
                    sb.append(String.format("%02d", hour24Format))
                }
                i += c
            }

            'h' -> {
                val c = getRepeatCharacterNumber(formatString, i, 2)
                if (c == 1) {
                    sb.append(hour12Format)
                } else {
                    sb.append(String.format("%02d", hour12Format))
                }
                i += c
            }

            'm' -> {
                val c = getRepeatCharacterNumber(formatString, i, 2)
                if (c == 1) {
                    sb.append(minute)
                } else {
                    sb.append(String.format("%02d", minute))
                }
                i += c
            }

            't' -> {
                // A lone t is written literally. tt writes the localized AM or PM string and
                // writes nothing if AM_PM matches neither constant.
                val c = getRepeatCharacterNumber(formatString, i, 2)
                if (c == 1) {
                    sb.append("t")
                } else {
                    if (amPm == Calendar.AM) {
                        sb.append(context.getString(R.string.am))
                    } else if (amPm == Calendar.PM) {
                        sb.append(context.getString(R.string.pm))
                    }
                }
                i += c
            }

            else -> {
                // Advancing by exactly one keeps the scan moving through characters that are not
                // pattern letters.
                sb.append(formatString[i])
                i += 1
            }
        }
    }

    return sb.toString()
}

/**
 * Matches the 1-based Calendar.SUNDAY to Calendar.SATURDAY constants. DAY_OF_WEEK from a
 * GregorianCalendar falls in that range, so the exception is reached only with other callers.
 */
private fun getNameDayOfWeek(context: Context, dayOfWeek: Int): String {
    return when (dayOfWeek) {
        Calendar.SUNDAY -> context.getString(R.string.day_name_sunday)
        Calendar.MONDAY -> context.getString(R.string.day_name_monday)
        Calendar.TUESDAY -> context.getString(R.string.day_name_tuesday)
        Calendar.WEDNESDAY -> context.getString(R.string.day_name_wednesday)
        Calendar.THURSDAY -> context.getString(R.string.day_name_thursday)
        Calendar.FRIDAY -> context.getString(R.string.day_name_friday)
        Calendar.SATURDAY -> context.getString(R.string.day_name_saturday)
        else -> throw IllegalStateException("dayOfWeek must be between 1 and 7 inclusive")
    }
}

/**
 * Same mapping as getNameDayOfWeek, but it returns the short form used for the three-letter d run.
 */
private fun getAbbreviatedDayOfWeek(context: Context, dayOfWeek: Int): String {
    return when (dayOfWeek) {
        Calendar.SUNDAY -> context.getString(R.string.day_abbreviation_sunday)
        Calendar.MONDAY -> context.getString(R.string.day_abbreviation_monday)
        Calendar.TUESDAY -> context.getString(R.string.day_abbreviation_tuesday)
        Calendar.WEDNESDAY -> context.getString(R.string.day_abbreviation_wednesday)
        Calendar.THURSDAY -> context.getString(R.string.day_abbreviation_thursday)
        Calendar.FRIDAY -> context.getString(R.string.day_abbreviation_friday)
        Calendar.SATURDAY -> context.getString(R.string.day_abbreviation_saturday)
        else -> throw IllegalStateException("dayOfWeek must be between 1 and 7 inclusive")
    }
}

/**
 * Expects the zero-based Calendar month constants, not the 1–12 value shown to users; any other
 * value throws.
 */
private fun getNameMonth(context: Context, month: Int): String {
    return when (month) {
        Calendar.JANUARY -> context.getString(R.string.month_name_january)
        Calendar.FEBRUARY -> context.getString(R.string.month_name_february)
        Calendar.MARCH -> context.getString(R.string.month_name_march)
        Calendar.APRIL -> context.getString(R.string.month_name_april)
        Calendar.MAY -> context.getString(R.string.month_name_may)
        Calendar.JUNE -> context.getString(R.string.month_name_june)
        Calendar.JULY -> context.getString(R.string.month_name_july)
        Calendar.AUGUST -> context.getString(R.string.month_name_august)
        Calendar.SEPTEMBER -> context.getString(R.string.month_name_september)
        Calendar.OCTOBER -> context.getString(R.string.month_name_october)
        Calendar.NOVEMBER -> context.getString(R.string.month_name_november)
        Calendar.DECEMBER -> context.getString(R.string.month_name_december)
        else -> throw IllegalStateException("month must be between 0 and 11 inclusive")
    }
}

/**
 * Short month form for a three-letter M run; it takes the same zero-based range as getNameMonth.
 */
private fun getAbbreviatedMonth(context: Context, month: Int): String {
    return when (month) {
        Calendar.JANUARY -> context.getString(R.string.month_abbreviation_january)
        Calendar.FEBRUARY -> context.getString(R.string.month_abbreviation_february)
        Calendar.MARCH -> context.getString(R.string.month_abbreviation_march)
        Calendar.APRIL -> context.getString(R.string.month_abbreviation_april)
        Calendar.MAY -> context.getString(R.string.month_abbreviation_may)
        Calendar.JUNE -> context.getString(R.string.month_abbreviation_june)
        Calendar.JULY -> context.getString(R.string.month_abbreviation_july)
        Calendar.AUGUST -> context.getString(R.string.month_abbreviation_august)
        Calendar.SEPTEMBER -> context.getString(R.string.month_abbreviation_september)
        Calendar.OCTOBER -> context.getString(R.string.month_abbreviation_october)
        Calendar.NOVEMBER -> context.getString(R.string.month_abbreviation_november)
        Calendar.DECEMBER -> context.getString(R.string.month_abbreviation_december)
        else -> throw IllegalStateException("month must be between 0 and 11 inclusive")
    }
}

/**
 * Counts how many times the character at start repeats from there, up to max, and returns a value
 * from 1 to max for any start inside the text. For example, in "yyyy/MM" with start 0 and max 4 it
 * returns 4. With max 2, "mmm" returns 2, leaving the third m as a new run.
 */
private fun getRepeatCharacterNumber(text: String, start: Int, max: Int): Int {
    // A start beyond the text yields 0. format only calls this with i below the length, so it
    // always receives at least 1 and its index always advances.
    if (start < 0 || start > text.length) {
        return 0
    }

    var count = 1
    for (i in 1 until max) {
        // The bounds test comes before the character read, so a run ending at the last character
        // stops cleanly.
        if (start + i >= text.length || text[start + i] != text[start]) return count
        count++
    }
    return count
}
