/*
 * Units by which CalendarDate.plus shifts a date, where WEEK counts as seven days.
 */
package jp.co.valvilio.travel.andro.common.utils.date

enum class CalendarField {
    ERA, YEAR, MONTH, WEEK, DAY
}
