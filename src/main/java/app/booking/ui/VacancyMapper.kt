/*
 * Function objects usable wherever a lambda is expected: parsing a room's date, testing for a
 * loaded state, and selecting a map entry's value.
 */
package app.booking.ui

import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.date.DateRoom
import jp.co.valvilio.travel.andro.design.foundation.datetime.VacantState

object VacancyMapper : (DateRoom) -> LocalDate {
    override fun invoke(dateRoom: DateRoom): LocalDate {
        // LocalDate.parse accepts ISO yyyy-MM-dd text and throws DateTimeParseException for
        // anything else.
        return LocalDate.parse(dateRoom.accommodationDate)
    }
}

object LoadedStateFilter : (Any?) -> Boolean {
    override fun invoke(state: Any?): Boolean {
        return state is VacantState.Loaded
    }
}

object EntryValueSelector : (Map.Entry<*, Int>) -> Int {
    override fun invoke(entry: Map.Entry<*, Int>): Int {
        return entry.value
    }
}
