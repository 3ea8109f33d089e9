/*
 * Models a calendar cell as one of four sealed states, and every state holds its date. Only
 * Enabled and Invalid carry nullable availability data. Because the interface is sealed, an
 * exhaustive when must handle all four states.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import jp.co.valvilio.travel.andro.common.utils.date.CalendarDate

public sealed interface CellState {
    public val currentCalendarDate: CalendarDate

    public data class Enabled(override val currentCalendarDate: CalendarDate, val availabilityData: AvailabilityData?): CellState
    public data class Disabled(override val currentCalendarDate: CalendarDate): CellState
    public data class Invalid(override val currentCalendarDate: CalendarDate, val availabilityData: AvailabilityData?): CellState
    public data class Loading(override val currentCalendarDate: CalendarDate): CellState
}
