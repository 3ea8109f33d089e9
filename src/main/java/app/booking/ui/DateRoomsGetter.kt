package app.booking.ui

import jp.co.valvilio.travel.andro.common.utils.date.DateRoom
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState

/**
 * A function object, so it can be passed wherever a (VacantState.Loaded) -> List<DateRoom>
 * is expected.
 */
object DateRoomsGetter : (VacantState.Loaded) -> List<DateRoom> {
    override fun invoke(state: VacantState.Loaded): List<DateRoom> {
        return state.dateRooms
    }
}
