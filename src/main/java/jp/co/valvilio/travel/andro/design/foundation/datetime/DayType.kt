package jp.co.valvilio.travel.andro.design.foundation.datetime

/**
 * Represents the type of a day on the calendar.
 */
enum class DayType {
    /**
     * Declaration order sets ordinal; HOLIDAY is a value separate from SUNDAY.
     */
    WEEKDAY,
    SATURDAY,
    SUNDAY,
    HOLIDAY;
}
