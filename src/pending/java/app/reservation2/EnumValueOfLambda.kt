/*
 * Returns the ReservationStatus constant whose name exactly matches the filter's name; an
 * unmatched name throws IllegalArgumentException.
 */
package app.reservation2

import app.reservation.data.ReservationStatus
import app.reservation.ui.FilterModel

class EnumValueOfLambda : suspend (FilterModel) -> ReservationStatus {
    override suspend fun invoke(it: FilterModel): ReservationStatus {
        return ReservationStatus.valueOf(it.name)
    }
}
