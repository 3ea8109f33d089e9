package app.provider

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.search.data.ProviderDetailSearch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one value: the share message for this plan, or null when no URL could be built.
 */
private fun PlanDetailViewModel.PlanInformationUrlFlow(
    providerDetailSearch: ProviderDetailSearch,
) = flow<MessageConstructable.Resource?> {
    // Takes only the current filter selection, and a null becomes an empty list.
    val filterData = selectedFiltersFlow.first()?.toList() ?: emptyList()
    val url = PlanUrlBuilder.buildPlanUrl(
        shareTarget = ShareTarget.PLAN,
        providerId = providerId.toString(),
        superRoomId = planIndex,
        roomNo = planName.orEmpty(),
        guests = providerDetailSearch.guests,
        dates = providerDetailSearch.checkInDate to providerDetailSearch.checkOutDate,
        filterData = filterData,
    )

    val message = url?.let {
        MessageConstructable.Resource.StringResource(
            resId = R.string.uni_plan_detail_share_sheet_formated_text,
            args = listOf(
                "ProviderName" to providerName,
                "PlanName" to planNameFlow.value,
                "PlanInformationURL" to it,
            ),
        )
    }

    emit(message)
}
