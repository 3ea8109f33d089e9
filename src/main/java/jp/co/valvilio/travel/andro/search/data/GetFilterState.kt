/*
 * Models filter loading as Loading, then either a TravelError or the fetched filter list.
 */
package jp.co.valvilio.travel.andro.search.data

import jp.co.valvilio.travel.andro.common.error.TravelError

sealed interface GetFilterState {
    data object Loading : GetFilterState
    data class Error(val travelError: TravelError) : GetFilterState
    data class Success(val data: List<BaseFilter>) : GetFilterState
}
