package jp.co.valvilio.travel.andro.design.foundation.datetime

/**
 * Represents the position of a day within a calendar month.
 */
enum class DayInMonth {
    /**
     * Declared in month order; reordering changes ordinal and compareTo results.
     */
    FIRST,
    IN_THE_MIDDLE,
    LAST
}
