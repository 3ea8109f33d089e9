/*
 * Shows a preview of a plan card for one plan code. The plan is built by roomPlanFactory from that
 * code and wrapped as a finished, non-loading entry with no extra room classes or plan info. The
 * card gets a fixed provider id, an empty room id for the calendar, shared default dates, guests
 * and stay length, and callbacks that do nothing.
 */
package app.provider

import androidx.compose.runtime.Composable
import plan.roomPlanFactory
import app.promotion.ui.NoOpModifier

class ProviderPlanCardPreview(val planCode: String?) {
    @Composable
    operator fun invoke() {
        // The plan code must be non-null here; a null code throws when the preview is drawn.
        val providerPlan = roomPlanFactory(planCode!!)
        val planToInfo = PlanListToShow(
            roomPlan = providerPlan,
            availableRoomClasses = emptyList(),
            isLoading = false,
            otherOverallPlanInfo = emptyList()
        )
        // Both sold-out rooms and other status changes are switched on, so those states can show
        // in the preview.
        ProviderPlanCard(
                providerId = 222222L,
                currentRoomIdForCalendar = "",
                planToShow = planToInfo,
                modifier = NoOpModifier,
                selectedDates = defaultDates,
                guests = defaultGuests,
                staySpan = sampleDuration,
                showSoldOutRoom = true,
                showRoomOtherStatusChange = true,
                selectDifferentPlan = { _, _ -> },
                onMapAction = {},
                onDetailAction = { _, _, _ -> },
                onPlanCardButtonAction = { _, _ -> },
                onPlanCardAction = {},
                onSelectedPlanAction = {},
                onStayDetailLinkAction = {},
                onAction = {},
            )
        }
}
