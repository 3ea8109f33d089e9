/*
 * Lists the layouts CalendarDate.format can produce, and each one needs a branch there.
 */
package jp.co.valvilio.travel.andro.common.utils.date

enum class CalendarDateFormat {
    ABBR_MONTH_YEAR
}
