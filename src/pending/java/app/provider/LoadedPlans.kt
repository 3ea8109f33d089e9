/*
 * A list item holding loaded plans and an optional error, printed as Loaded.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class LoadedPlans(val data: List<AccommodationModel>, val error: TravelError?) :
    ListItemSpec {
    override fun toString(): String = "Loaded(data=$data, error=$error)"
}
