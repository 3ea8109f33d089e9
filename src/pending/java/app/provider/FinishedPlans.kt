/*
 * The final state of a search, holding its top plans and an optional error, printed as Finished.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class FinishedPlans(
    val topPlans: List<AccommodationModel>,
    val error: TravelError?,
) :
    SearchResultMarker {
    override fun toString(): String = "Finished(topPlans=$topPlans, error=$error)"
}
