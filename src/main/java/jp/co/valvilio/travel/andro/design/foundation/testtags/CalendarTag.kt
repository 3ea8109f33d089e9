/*
 * String constants for the calendar date range header, check-in and check-out texts, the undated
 * and confirm buttons, month headings and day cells.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

object CalendarTag {
    const val CALENDAR_DATE_RANGE_HEADER = "calendarDateRangeHeader"

    const val CALENDAR_DATE_CHECKIN_DATE_TEXT = "calendarDateCheckinDateText"

    const val CALENDAR_DATE_CHECKOUT_DATE_TEXT = "calendarDateCheckoutDateText"

    const val CALENDAR_UNDATED_BUTTON = "calendarUndatedButton"

    const val CALENDAR_CONFIRM_BUTTON = "calendarConfirmButton"

    const val CALENDAR_YEAR_MONTH_TEXT = "calendar{YearMonth}Text"

    /**
     * This value opens with the literal {YearMonthDate} part and carries no calendar prefix.
     */
    const val CALENDAR_DATE_CELL = "{YearMonthDate}DateLabel"
}
