/*
 * Renders a provider room's plans after the first one, each as a plan card with a sale ribbon
 * stacked on it, followed by a see-all button when the room has more than three plans. The class
 * is built with all data and callbacks, and invoking it draws nothing unless visible is true. For
 * each plan, the promotion detail at the same position supplies price, points, coupons and sale
 * status; without one, values fall back to the plan's own price. Generic callbacks are wrapped
 * into per-plan handlers that bind the plan, room, provider and stay dates before navigating.
 */
package app.provider

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import app.promotion.ui.PointBreakdownState
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import java.time.Duration
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanRibbonComposable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.Coupon
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan
import app.navigation.compose.PlanDetailRoute
import app.navigation.compose.SearchRoute
import com.ramcosta.composedestinations.spec.Direction
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import kotlinx.collections.immutable.toImmutableList
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import java.time.LocalDate
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint

/**
 * details is read in step with plans, position by position, so both lists must share the same
 * order.
 */
internal class RoomPlanListContent2(
    private val plans: List<Plan>,
    private val room: ProviderRoom,
    private val toRoomDetail: () -> Unit,
    private val details: List<PromotionDetail?>,
    private val providerRoom: RoomListToShow,
    private val ribbonSpacing: Dp,
    private val guests: Guests,
    private val duration: Duration,
    private val pointBreakdownState: PointBreakdownState,
    private val hasNotAvailablePlan: Boolean,
    private val isCheckBookmark: Boolean,
    private val toVacancyCalendar: (Int, Int) -> Unit,
    private val toBooking: (String, Int, Boolean) -> Unit,
    private val onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    private val toTrackingWebView: (TrackingWebViewData) -> Unit,
    private val toDefaultWebView: (DefaultWebViewData) -> Unit,
    private val ribbonTopSpacing: (Dp) -> Unit,
    private val onBookmarkClicked: (Int, Boolean) -> Unit,
    private val navigateTo: (Direction) -> Unit,
    private val providerId: Long,
    private val providerName: String,
    private val dates: Pair<LocalDate, LocalDate>
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        visible: Boolean
    ) {
        // The early return emits no composables, so a hidden list takes no space at all.
        if (!visible) {
            return
        }

        Column {
            // The first plan is shown elsewhere, so the list starts at the second one
            plans.drop(1).forEachIndexed { index, plan ->
                val promotionDetail = details
                    .takeIf { it.isNotEmpty() }
                    ?.drop(1)
                    ?.get(index)
                // The lookup above also drops the first detail, so loop index 0 reads details[1]
                // and matches plans[1]; an empty details list gives a null detail. Detail values
                // win, otherwise price and points come from plan.price and stay null when the plan
                // has no price.
                val finalizedPrice = promotionDetail?.finalizedPrice
                    ?: plan.price?.toFinalizedPrice(plan.discountMembership)
                val finalizedPoint = promotionDetail?.finalizedPoint
                    ?: plan.price?.toNoCampaignPoint()
                val superSalePlanInfo = promotionDetail?.superSalePlanInfo
                val planId = plan.planId

                // memberRateList may hold null entries; a match needs the room code and a non-null
                // plan id, so a plan without an id never gets a plan action, and no match leaves
                // planAction null.
                val planAction = providerRoom.memberRateList
                    .find { it?.roomId == room.roomCode && planId != null && it.planId == planId }
                // Only an explicit true stored under the plan id, converted to Long, shows the
                // details; a missing entry gives false.
                val showPlanDetails = providerRoom.bookmarkList[planId?.toLong()] == true
                // Comparing with true turns a missing sale info or flag into false.
                val isSuperSalePlan = superSalePlanInfo?.isSuperSalePlan == true

                VerticalSpacer(SizeValue(TravelTheme.spacing.medium2))

                // format needs a Context, so it is read from LocalContext during composition; the
                // result is null when the plan has no sale plan.
                val salePlanText = plan.salePlan?.format(LocalContext.current)

                // The extra gap leaves room for the ribbon, and is added only when the ribbon has
                // sale text or a super-sale flag.
                if (salePlanText != null || isSuperSalePlan) {
                    VerticalSpacer(SizeValue(ribbonSpacing))
                }

                // Box stacks its children, so the ribbon composed after PlanCard is drawn on top
                // of it.
                Box {
                    val couponListFilterState = promotionDetail?.couponList?.toImmutableList()
                    val isPlanIdNull = plan.isPlanIdNull()
                    // Without a promotion detail, the plan counts as reservable and as not being a
                    // pre-super-sale plan.
                    val isReservable = promotionDetail?.isEnableToReserve ?: true
                    val isPreSuperSalePlan = superSalePlanInfo?.isPreSuperSalePlan ?: false
                    // The compiled handlers (PlanActionHandler, RoomSelectHandler, PlanReserveHandler) do what
                    // ProviderRoomCardPlans' lambdas do for the first plan.
                    val planActionHandler = { on: Boolean -> onBookmarkClicked(plan.planId ?: 0, on) }
                    // Binds room, provider name and id, so the card only has to supply the page
                    // type and the search key.
                    val roomSelectHandler = { pageType: Int, searchKey: String ->
                        navigateTo(PlanDetailRoute(room, providerName, pageType, providerId, searchKey))
                    }
                    // Combines the fixed stay context (provider, room, plan, dates, guests,
                    // availability) with the counts the card passes in to build a search route.
                    val planReserveHandler = { adultNum: Int, childNum: Int, roomNum: Int, stayNum: Int ->
                        navigateTo(SearchRoute(providerId, room, plan.planId, dates, guests, hasNotAvailablePlan, adultNum, childNum, roomNum, stayNum))
                    }
                    // Keyed on toBooking so the adapter is rebuilt only when the callback
                    // changes, not on every recomposition.
                    val planClickAdapter = remember(toBooking) { toBooking }
                    // Arguments are positional, so their order must match PlanCard's parameters; a
                    // plan without an id gets a test tag ending in "null".
                    PlanCard(
                        plan,
                        guests,
                        duration,
                        finalizedPrice,
                        finalizedPoint,
                        couponListFilterState,
                        pointBreakdownState,
                        planAction,
                        isPlanIdNull,
                        hasNotAvailablePlan,
                        isCheckBookmark,
                        showPlanDetails,
                        isReservable,
                        isPreSuperSalePlan,
                        planActionHandler,
                        roomSelectHandler,
                        toVacancyCalendar,
                        planReserveHandler,
                        planClickAdapter,
                        onPointInfoClick,
                        toTrackingWebView,
                        toDefaultWebView,
                        Modifier.testTag("providerDetailRoomPlanPlanCard_$planId")
                    )

                    // Composed for every plan, even without sale text, in which case it gets an
                    // empty string; ribbonTopSpacing is passed through unchanged.
                    SalePlanRibbonComposable(
                        salePlanText.orEmpty(),
                        isSuperSalePlan,
                        ribbonTopSpacing
                    )
                }
            }

            // The button depends on planTotal, not on the size of plans: a total of 4 shows it, a
            // total of 3 does not.
            if (room.planTotal > 3) {
                // The plural form is picked for planTotal, then the literal token "Number" is
                // replaced with the count, so a total of 5 puts "5" where "Number" stood.
                val localizedMessage = pluralStringResource(
                    id = 2131755016,
                    count = room.planTotal
                ).replace("Number" to room.planTotal.toString())
                // Tapping runs toRoomDetail; the button spans the full width and is set off from
                // the cards by medium2 top padding.
                TravelOutlinedButton(
                    onClick = toRoomDetail,
                    size = ButtonSize.Large,
                    textString = localizedMessage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = TravelTheme.spacing.medium2)
                        .testTag("providerDetailRoomPlanPlanSeeAllPlan")
                )
            }
        }
    }
}
