/*
 * Lists four calendar errors: start-date problems, a too-long range and gaps mid-range.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

public enum class CalendarError {
    ERROR_START_DATE_NO_AVAILABILITY,
    ERROR_START_DATE_NO_DATA,
    ERROR_TOO_LONG_RANGE,
    ERROR_NO_AVAILABILITY_IN_MIDDLE,
}
