package jp.co.valvilio.travel.andro.design.foundation.datetime

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * Defines the display style for the day-of-week header row in a [Calendar] composable.
 *
 * - [LocaleSource] takes the first day of the week from the locale.
 * - [Custom] uses a manually set first day of the week.
 */
sealed interface DayOfWeekDisplay {

    /**
     * The locale used to localize the day of week names.
     */
    val locale: Locale

    /**
     * The text style used to localize the day of week names, e.g. as narrow characters.
     */
    val textStyle: TextStyle

    /**
     * Uses [locale] to determine the first day of the week. Defaults to the default locale and a
     * [textStyle] of [TextStyle.NARROW].
     */
    data class LocaleSource(
        override val locale: Locale = Locale.getDefault(),
        override val textStyle: TextStyle = TextStyle.NARROW,
    ) : DayOfWeekDisplay

    /**
     * Uses a manually set [firstDay] for the day of week display. Defaults to the default locale
     * and a [textStyle] of [TextStyle.NARROW].
     */
    data class Custom(
        val firstDay: DayOfWeek,
        override val locale: Locale = Locale.getDefault(),
        override val textStyle: TextStyle = TextStyle.NARROW,
    ) : DayOfWeekDisplay
}
