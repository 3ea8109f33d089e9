package jp.co.valvilio.travel.andro.common.utils.date

/**
 * Each new value needs a branch in the exhaustive when in CalendarDate.format.
 */
internal enum class CalendarDateFormat {
    ABBR_MONTH_YEAR
}
