package jp.co.valvilio.travel.andro.design.foundation.datetime

import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate

/**
 * Result of a date selection in the Calendar, together with a potential validation error.
 *
 * @property clickedStart The clicked start date, null if none.
 * @property clickedEnd The clicked end date, null if none.
 * @property selectedStart The earlier currently selected date, null if none.
 * @property selectedEnd The later currently selected date, null if none.
 * @property error The current validation error, null if no error was found.
 */
data class DateSelectionResult(
    val clickedStart: CalendarDate?,
    val clickedEnd: CalendarDate?,
    val selectedStart: CalendarDate?,
    val selectedEnd: CalendarDate?,
    val error: CalendarError?,
)
