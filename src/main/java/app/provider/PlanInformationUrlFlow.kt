/*
 * Builds a flow that emits one share message for a plan. It reads the selected filters once,
 * builds a plan URL from the view model's fields and the search data, and wraps the URL in a
 * formatted string resource. It emits null when no URL is built.
 */
package app.provider

import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal fun PlanDetailViewModel.PlanInformationUrlFlow(
    providerDetailSearch: ProviderDetailSearch,
) = flow<MessageConstructable.Resource?> {
    // Only the first filter selection is read. A null selection becomes an empty list, so the URL
    // is built with no filters.
    val filterData = selectedFiltersFlow.first()?.toList() ?: emptyList()
    val url = PlanUrlBuilder.buildPlanUrl(
        type = ShareTarget.PLAN,
        providerId = providerId.toString(),
        campId = planIndex,
        roomCode = planName.orEmpty(),
        guests = providerDetailSearch.guests,
        dates = providerDetailSearch.checkInDate to providerDetailSearch.checkOutDate,
        filters = filterData,
    )

    // A null URL gives a null message, so collectors must handle null.
    val message = url?.let {
        MessageConstructable.Resource.StringResource(
            resource = R.string.uni_plan_detail_share_sheet_formated_text,
            paramsToReplace = listOf(
                "ProviderName" to providerName,
                "PlanName" to planNameFlow.value,
                "PlanInformationURL" to it,
            ),
        )
    }

    emit(message)
}
