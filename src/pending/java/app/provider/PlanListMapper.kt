/*
 * Converts a plan list API result into one emitted FinishedState2: the plans on success, or an
 * empty list with the error on failure.
 */
package app.provider

import provider.data.ProviderPlan
import app.result.ApiResults
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<FinishedState2>.mapPlanList(
    result: ApiResults.Result2<List<ProviderPlan>>,
) {
    emit(
        when (result) {
            is ApiResults.Success ->
                FinishedState2(
                    planList =
                        result.data.map {
                            // Each plan is wrapped with empty meal and facility lists and isAds
                            // false, so a success with five plans yields five non-ad rows that
                            // carry no meal or facility data.
                            PlanListToShow(
                                plan = it,
                                mealList = emptyList(),
                                facilityList = emptyList(),
                                isAds = false,
                            )
                        },
                    error = null,
                )
            is ApiResults.Failure -> {
                val error = result.error as TravelError
                FinishedState2(
                    planList = emptyList(),
                    error = error,
                )
            }
        },
    )
}
