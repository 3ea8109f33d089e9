/*
 * Adds one lazy list item that draws a sale plan's features through PlanFeatures. It turns the
 * plan's media, statuses and stay limits into display values, shows the sale plan button when
 * showDetails is set, and toggles the caller's expandedState on expand.
 */
package app.provider

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * expandedState belongs to the caller, so the expanded flag lives on outside this item's
 * composition.
 */
internal fun LazyListScope.salePlanFeaturesItem(
    planInfo: FinishedPlanState,
    planNumber: Int?,
    superSalePlanInfo: SuperSalePlanInfo,
    planName: String,
    showDetails: Boolean,
    onClick: (String?) -> Unit,
    isEnabled: Boolean,
    expandedState: MutableState<Boolean>
) {
    item {
        // A plan without media, or without statuses, gives an empty list instead of null.
        val planMedias = planInfo.planMedia?.map {
            it.toMedia()
        }?.toImmutableList() ?: persistentListOf()

        val planStatuses = planInfo.planStatuses?.toImmutableList() ?: persistentListOf()

        // A null limit counts as 0, which means there is no limit on that side.
        val minStay = planInfo.minStay ?: 0
        val maxStay = planInfo.maxStay ?: 0

        // Min 2 with max 0 gives the minimum-stay text; min 0 with max 4 gives the maximum-stay
        // text; min and max both 3 gives the plural text for 3 nights; min 2 with max 5 gives the
        // range text. Both limits at 0 give no text.
        val stayLimitName = when {
            minStay == 0 && maxStay == 0 -> null
            minStay != 0 && maxStay == 0 -> MessageConstructable.Resource.StringResource(
                R.string.plan_min_stay_limit,
                listOf("Min" to minStay.toString())
            )
            minStay == 0 && maxStay != 0 -> MessageConstructable.Resource.StringResource(
                R.string.plan_max_stay_limit,
                listOf("Max" to maxStay.toString())
            )
            // This branch is reached only when both limits are non-zero and equal, because the
            // zero cases are tested first. The count selects the plural form.
            minStay == maxStay -> MessageConstructable.Resource.PluralsResource(
                R.plurals.plan_stay_limit,
                minStay,
                listOf("LengthOfStay" to minStay.toString())
            )
            else -> MessageConstructable.Resource.StringResource(
                R.string.plan_stay_limit,
                listOf(
                    "Min" to minStay.toString(),
                    "Max" to maxStay.toString()
                )
            )
        }

        // The stay limit text is resolved with the Context of the current composition. The test
        // tag gets planNumber appended, which becomes "null" when there is no number.
        PlanFeatures(
            planIndex = planNumber,
            medias = planMedias,
            salePlan = planInfo.salePlan,
            superSalePlanInfo = superSalePlanInfo,
            planStatuses = planStatuses,
            planName = planName,
            stayLimitName = stayLimitName?.toStringConstant(LocalContext.current),
            planInfoItems = planInfo.getPlanInfoItems().toImmutableList(),
            planDescription = planInfo.planDescription,
            publicationStartDate = planInfo.publicationStartDate,
            publicationEndDate = planInfo.publicationEndDate,
            isExpanded = expandedState.value,
            showSuperSalePlanButton = showDetails,
            onClickSuperSalePlan = onClick,
            onExpand = {
                expandedState.value = !expandedState.value
            },
            isEnabled = isEnabled,
            modifier = Modifier
                // No bottom padding
                .padding(
                    start = TravelTheme.spacing.medium2,
                    end = TravelTheme.spacing.medium2,
                    top = TravelTheme.spacing.medium2
                )
                .testTag("planDetailPlanFeatures$planNumber")
        )
    }
}
