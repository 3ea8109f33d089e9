/*
 * Vacancy data is either still loading or loaded. A loaded state can carry date rooms and an
 * optional error together.
 */
package jp.co.valvilio.travel.andro.design.foundation.datetime

import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.common.utils.date.DateRoom

sealed interface VacantState {
    data object Loading : VacantState
    data class Loaded(
        val dateRooms: List<DateRoom>,
        val error: TravelError? = null
    ) : VacantState
}
