/*
 * Supplies shared java.time formatters for showing dates and times: each public property is a
 * getter that returns a private formatter built once at initialization, and the two functions
 * build a new formatter for the locale passed in. Several private formatters embed others, so each
 * embedded formatter, such as the H:mm one, is declared above the formatters that append it.
 * Formatters built without an explicit locale take the default format locale when they are built,
 * so localized long dates and day-of-week names keep that locale.
 */
package jp.co.valvilio.travel.andro.common.datetime

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * Zero-pads both fields to two digits, so hour 9 and minute 7 print as 09:07.
 */
val localTimeWithoutSeconds: DateTimeFormatter
    get() = localTimeWithoutSecondsFormatter

/**
 * Prints the localized long date, a space, then the short day-of-week name in parentheses.
 */
val longDateWithDayOfWeek: DateTimeFormatter
    get() = longDateWithDayOfWeekFormatter

/**
 * Always uses the 時, 分 and 秒 literals whatever the locale, pads each value to two digits, and puts
 * no space before the parenthesis.
 */
val longDateWithDayOfWeekAndTime: DateTimeFormatter
    get() = longDateWithDayOfWeekAndTimeFormatter

val longDateWithDayOfWeekHourOfDayMinuteOfHour: DateTimeFormatter
    get() = longDateWithDayOfWeekHourOfDayMinuteOfHourFormatter

val longDateWithDayOfWeekNoSpace: DateTimeFormatter
    get() = longDateWithDayOfWeekNoSpaceFormatter

/**
 * Only the minute is padded, so hour 9 and minute 7 give 9:07, and hour 14 gives 14:07.
 */
val nonZeroPaddedLocalTimeWithoutSeconds: DateTimeFormatter
    get() = nonZeroPaddedLocalTimeWithoutSecondsFormatter

/**
 * Embeds the whole longDateWithDayOfWeek formatter, so the date keeps the space before the
 * day-of-week parentheses, then appends a space and H:mm.
 */
val nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHour: DateTimeFormatter
    get() = nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHourFormatter

/**
 * Built by the same steps as withYearDateAndTime, so both print identical text.
 */
val nonZeroPaddedLongDateWithHourOfDayMinuteOfHour: DateTimeFormatter
    get() = nonZeroPaddedLongDateWithHourOfDayMinuteOfHourFormatter

/**
 * No field is padded, so month 3 and day 5 end the text as /3/5.
 */
val slashSeparatedDate: DateTimeFormatter
    get() = slashSeparatedDateFormatter

/**
 * Month and day are padded to two digits, and the time section is optional, so date-only values
 * print, and parse, without it.
 */
val slashSeparatedDateAndTime: DateTimeFormatter
    get() = slashSeparatedDateAndTimeFormatter

val slashSeparatedDateWithDayOfWeek: DateTimeFormatter
    get() = slashSeparatedDateWithDayOfWeekFormatter

/**
 * The optional time uses ISO_LOCAL_TIME, which prints seconds, so hour 14 and minute 5 add
 * 14:05:00, while a date-only value stops after the day.
 */
val withoutSecondDateAndTime: DateTimeFormatter
    get() = withoutSecondDateAndTimeFormatter

/**
 * Builds a new formatter on each call; the locale selects the pattern and also supplies the month
 * names for MMMM.
 */
fun longYearAndMonthOnlyDate(locale: Locale): DateTimeFormatter {
    return DateTimeFormatter.ofPattern(yearAndMonthOnlyPattern(locale), locale)
}

/**
 * Builds a new formatter on each call: month 3 and day 5 print as 3/5, then the short day name in
 * the given locale.
 */
fun noYearDateWithDayOfWeek(locale: Locale): DateTimeFormatter {
    return DateTimeFormatterBuilder()
        .appendPattern("M/d")
        .appendLiteral(" (")
        .appendPattern("EEE")
        .appendLiteral(")")
        .toFormatter(locale)
}

val withYearDate: DateTimeFormatter
    get() = withYearDateFormatter

val withYearDateAndTime: DateTimeFormatter
    get() = withYearDateAndTimeFormatter

/**
 * 月 and 日 are not pattern letters, so they print as written: month 3, day 5, hour 9 and minute 7
 * give 3月5日 9:07.
 */
val withoutYearDateAndTime: DateTimeFormatter
    get() = withoutYearDateAndTimeFormatter

/**
 * LocalDate: `yyyy-MM-dd $ISO_LOCAL_TIME`
 */
private val withoutSecondDateAndTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.YEAR)
    .appendLiteral("-")
    .appendValue(ChronoField.MONTH_OF_YEAR, 2)
    .appendLiteral("-")
    .appendValue(ChronoField.DAY_OF_MONTH, 2)
    .optionalStart()
    .appendLiteral(" ")
    .append(DateTimeFormatter.ISO_LOCAL_TIME)
    .optionalEnd()
    .toFormatter()

/**
 * LocalDate: `yyyy/MM/dd $ISO_LOCAL_TIME`
 */
private val slashSeparatedDateAndTimeFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.YEAR)
    .appendLiteral("/")
    .appendValue(ChronoField.MONTH_OF_YEAR, 2)
    .appendLiteral("/")
    .appendValue(ChronoField.DAY_OF_MONTH, 2)
    .optionalStart()
    .appendLiteral(" ")
    .append(DateTimeFormatter.ISO_LOCAL_TIME)
    .optionalEnd()
    .toFormatter()

/**
 * LongForm Date: `yyyy 年 M 月 d 日 (E)`
 */
private val longDateWithDayOfWeekFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral(" (")
    .appendPattern("EEE")
    .appendLiteral(")")
    .toFormatter()

/**
 * LocalDate(no space): `yyyy 年 M 月 d 日(E)`
 */
private val longDateWithDayOfWeekNoSpaceFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral("(")
    .appendPattern("EEE")
    .appendLiteral(")")
    .toFormatter()

/**
 * Date: `yyyy/M/d (E)`
 */
private val slashSeparatedDateWithDayOfWeekFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.YEAR)
    .appendLiteral("/")
    .appendValue(ChronoField.MONTH_OF_YEAR)
    .appendLiteral("/")
    .appendValue(ChronoField.DAY_OF_MONTH)
    .appendLiteral(" (")
    .appendPattern("EEE")
    .appendLiteral(")")
    .toFormatter()

/**
 * Pattern: `yyyy/M/d`
 */
private val slashSeparatedDateFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.YEAR)
    .appendLiteral("/")
    .appendValue(ChronoField.MONTH_OF_YEAR)
    .appendLiteral("/")
    .appendValue(ChronoField.DAY_OF_MONTH)
    .toFormatter()

/**
 * LongForm Date with time: `yyyy 年 M 月 d 日(E) HH時mm分ss秒`
 */
private val longDateWithDayOfWeekAndTimeFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral("(")
    .appendPattern("EEE")
    .appendLiteral(") ")
    .appendValue(ChronoField.HOUR_OF_DAY, 2)
    .appendLiteral('時')
    .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
    .appendLiteral('分')
    .appendValue(ChronoField.SECOND_OF_MINUTE, 2)
    .appendLiteral('秒')
    .toFormatter()

/**
 * Non-zero pad: `H:mm`
 */
private val nonZeroPaddedLocalTimeWithoutSecondsFormatter = DateTimeFormatterBuilder()
    .appendPattern("H:mm")
    .toFormatter()

/**
 * Non-zero padded DateTime: `yyyy 年 M 月 d 日 H:mm`
 */
private val nonZeroPaddedLongDateWithHourOfDayMinuteOfHourFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral(" ")
    .append(nonZeroPaddedLocalTimeWithoutSecondsFormatter)
    .toFormatter()

/**
 * LocalTime: `HH:mm`
 */
private val localTimeWithoutSecondsFormatter = DateTimeFormatterBuilder()
    .appendValue(ChronoField.HOUR_OF_DAY, 2)
    .appendLiteral(':')
    .appendValue(ChronoField.MINUTE_OF_HOUR, 2)
    .toFormatter()

/**
 * Non-zero pad: `M月d日 H:mm`
 */
private val withoutYearDateAndTimeFormatter = DateTimeFormatterBuilder()
    .appendPattern("M月d日")
    .appendLiteral(" ")
    .append(nonZeroPaddedLocalTimeWithoutSecondsFormatter)
    .toFormatter()

/**
 * Non-zero pad:
 * `yyyy 年 M 月 d 日 (E) H:mm`
 */
private val nonZeroPaddedLongDateWithDayOfWeekHourOfDayMinuteOfHourFormatter = DateTimeFormatterBuilder()
    .append(longDateWithDayOfWeekFormatter)
    .appendLiteral(" ")
    .append(nonZeroPaddedLocalTimeWithoutSecondsFormatter)
    .toFormatter()

/**
 * DateTime: `yyyy 年 M 月 d 日(E) HH:mm`
 */
private val longDateWithDayOfWeekHourOfDayMinuteOfHourFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral("(")
    .appendPattern("EEE")
    .appendLiteral(") ")
    .append(localTimeWithoutSecondsFormatter)
    .toFormatter()

/**
 * Pattern: `yyyy年M月d日` according to the current locale.
 */
private val withYearDateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG)

/**
 * Pattern: `yyyy年M月d日 H:mm` according to the current locale.
 */
private val withYearDateAndTimeFormatter = DateTimeFormatterBuilder()
    .appendLocalized(FormatStyle.LONG, null)
    .appendLiteral(" ")
    .append(nonZeroPaddedLocalTimeWithoutSecondsFormatter)
    .toFormatter()

/**
 * Maps a locale to the year-and-month pattern that longYearAndMonthOnlyDate uses.
 */
private fun yearAndMonthOnlyPattern(
    locale: Locale,
): String {
    // Only the language code is compared, except for Taiwan, which also needs the country code;
    // any other language falls back to the English-style month-name pattern.
    if (locale.language == Locale.TAIWAN.language && locale.country == Locale.TAIWAN.country) {
        // Only Chinese with country TW gets the spaced form; other Chinese locales reach the when
        // below and get the unspaced form.
        return "yyyy 年 M 月"
    }
    return when (locale.language) {
        Locale.JAPANESE.language, Locale.CHINESE.language -> "yyyy年M月"

        // MMMM prints the full month name in the formatter's locale, followed by the year.
        Locale.ENGLISH.language -> "MMMM yyyy"

        Locale.KOREAN.language -> "yyyy년 M월"

        Locale.TAIWAN.language -> "yyyy 年 M 月"

        else -> "MMMM yyyy"
    }
}
