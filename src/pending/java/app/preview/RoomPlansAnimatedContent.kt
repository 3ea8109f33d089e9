/*
 * Renders the plan part of a room card as a class whose invoke draws at most the first three plans
 * of the room. It builds each plan card from the plan itself plus the room-level promotion
 * details, member rates and bookmarks held in roomInfo. A room-level detail, when present,
 * overrides the value computed from the plan's own price. A sale ribbon is stacked over a card
 * when the plan has a sale or super-sale label. When the room reports more plans than are shown, a
 * see-all button follows. Card and button callbacks forward to the constructor lambdas, adding the
 * plan, the room or roomSelection as each needs.
 */
package app.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import com.google.android.gms.internal.measurement.g2_2
import app.provider.PlanCard
import app.provider.TopRoomToShow
import app.provider.spacerModifier
import java.time.Duration
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.SalePlanRibbonComposable
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.format
import jp.co.valvilio.travel.andro.provider.data.ProviderTopRoom
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.BasicInfo
import plans.RoomPlan
import plans.toFinalizedPrice
import plans.toNoCampaignPoint
import app.promotion.ui.PointBreakdownState
import app.ui2.SizeValue
import spacer.VerticalSpacer
import animation.core.n_2

/**
 * Plan list of a room card, shown while `visible` is true: up to three plan cards
 * and, when the room has more plans, a button to see all of them.
 */
@Suppress("LongParameterList")
internal class RoomPlansAnimatedContent(
    private val room: ProviderTopRoom,
    private val roomInfo: TopRoomToShow,
    private val cardSpacing: Float,
    private val guests: Guests,
    private val duration: Duration,
    private val pointBreakdown: PointBreakdownState,
    private val showBadge: Boolean,
    private val isSelectable: Boolean,
    private val onCouponClick: (RoomPlan) -> Unit,
    private val onPointClick: (RoomPlan) -> Unit,
    private val onPlanDetailClick: (RoomPlan) -> Unit,
    private val onSeeAll: (String) -> Unit,
    private val onPlanSelected: (RoomPlan, Boolean) -> Unit,
    private val onRoomClick: (Pair<BasicInfo, ProviderTopRoom>) -> Unit,
    private val roomSelection: BasicInfo,
    private val onPlanAction: (RoomPlan, Boolean, ProviderTopRoom) -> Unit,
    private val labelPair: Pair<*, *>,
    private val onBenefitClick: (RoomPlan) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: n_2,
        visible: Boolean
    ) {
        // orEmpty turns a null plan list into an empty one, so the loop simply draws nothing.
        val plans = room.plans.orEmpty()
        // When not visible, nothing is emitted at all, not even the column.
        if (!visible) return

        Column(Modifier.padding(horizontal = TravelTheme.spacing.medium1)) {
            // The loop walks every plan but only draws those at positions 0, 1 and 2. With five
            // plans, two are skipped here and left to the see-all button.
            val displayCount = 3
            val displayRange = 0 until displayCount
            plans.forEachIndexed { actualIndex, plan ->
                if (actualIndex in displayRange) {
                    // A non-empty promotionDetails list is read by plan position, so its entries
                    // are matched to plans by index. An empty list gives a null detail for every
                    // plan.
                    val planDetail = roomInfo.promotionDetails
                        .takeIf { it.isNotEmpty() }
                        ?.get(actualIndex)

                    // These values are computed from the plan's own price and serve as fallbacks.
                    // They are null when the plan has no price.
                    val remoteFinalizedPrice = plan.price?.toFinalizedPrice(plan.priceOption)
                    val localCampaignPoint = plan.price?.toNoCampaignPoint()

                    val superSalePlanInfo = planDetail?.superSalePlanInfo

                    // This takes the first member rate for this room code and plan id, or null
                    // when none matches.
                    val memberRate = roomInfo
                        .memberRates
                        .firstOrNull {
                            it.roomId == roomInfo.room.roomCode &&
                                    it.planId == plan.planId
                        }

                    // The value is true only when the map holds true; a missing key counts as not
                    // bookmarked.
                    val isMyBookmark =
                        roomInfo.bookmarkedPlans[plan.planId] == true

                    val hasSuperSale =
                        superSalePlanInfo?.isSuperSalePlan == true

                    val salePlan = plan.salePlan

                    // This check is repeated below for the ribbon. The extra spacing of
                    // cardSpacing is added above exactly those cards that get a ribbon.
                    if (salePlan?.format(LocalContext.current) != null || hasSuperSale) {
                        VerticalSpacer(SizeValue(cardSpacing))
                    }

                    // A Box is used so the ribbon drawn after the card overlays it, not below it.
                    Box {
                        // The promotion detail wins when present. For example, with no detail, the
                        // price finalized from plan.price and priceOption is used; with neither,
                        // the value is null.
                        val finalizedPrice =
                            planDetail?.finalizedPrice ?: remoteFinalizedPrice

                        val finalizedPoint =
                            planDetail?.finalizedPoint
                                ?: localCampaignPoint

                        val couponList = planDetail
                            ?.couponList
                            ?.let { g2_2.c0(it) }

                        val isGoTo = plan.isGoTo()

                        // With no detail, a plan is treated as reservable and not pre-sale.
                        val isEnableToReserve =
                            planDetail?.isEnableToReserve ?: true

                        val isPreSaleSuperSale =
                            superSalePlanInfo?.isPreSuperSalePlan ?: false

                        // The bookmark toggle reports this plan with the new state. Selecting the
                        // card opens the room through roomSelection paired with room. Plan actions
                        // get the room appended.
                        PlanCard(
                            planInfo = plan,
                            guests = guests,
                            duration = duration,
                            finalizedPrice = finalizedPrice,
                            finalizedPoint = finalizedPoint,
                            coupons = couponList,
                            pointBreakdown = pointBreakdown,
                            memberRate = memberRate,
                            isGoTo = isGoTo,
                            isShowBadge = showBadge,
                            isSelectable = isSelectable,
                            isMyBookmark = isMyBookmark,
                            isEnableToReserve = isEnableToReserve,
                            isPreSaleSuperSale = isPreSaleSuperSale,
                            bookmarkToggleHandler = { isBookmarked: Boolean ->
                                onPlanSelected(plan, isBookmarked)
                            },
                            onSelect = {
                                onRoomClick(roomSelection to room)
                            },
                            onPlanAction = { selectedPlan: RoomPlan, checked: Boolean ->
                                onPlanAction(selectedPlan, checked, room)
                            },
                            null,
                            planCardBenefitItem = PlanCardBenefitItem(
                                labelPair,
                                roomSelection,
                                plan,
                                room,
                                guests,
                                onBenefitClick,
                                isSelectable
                            ),
                            onCouponClick = onCouponClick,
                            onPointClick = onPointClick,
                            onPlanDetailClick = onPlanDetailClick,
                            modifier = Modifier.testTag(
                                "providerDetailItemBasicInfoRoomCardPlanCard_${plan.planId}"
                            )
                        )

                        // For a super-sale-only plan, format returns null and the ribbon content
                        // falls back to an empty string, with isSuperSale set.
                        if (salePlan?.format(LocalContext.current) != null || hasSuperSale) {
                            SalePlanRibbonComposable(
                                content =
                                    salePlan?.format(LocalContext.current) ?: "",
                                isSuperSale =
                                    hasSuperSale,
                                onSeeAll
                            )
                        }
                    }

                    // A spacer follows every drawn card, ribbon or not.
                    Spacer(TravelTheme.spacerModifier(Modifier))
                }
            }

            // This compares planTotal, not the size of the loaded plan list. The button therefore
            // depends on the room's reported total; with planTotal 4 and three cards drawn, it
            // appears.
            if (room.planTotal > displayCount) {
                // The plural resource is chosen by planTotal, then the literal "Number" is paired
                // with the total as text for replace. For seven plans, that pair is "Number" to
                // "7". Clicking opens the same room as selecting a card.
                TravelOutlinedButton(
                    text = pluralStringResource(
                        2131755016,
                        room.planTotal
                    ).replace(
                        "Number" to room.planTotal.toString()
                    ),
                    onClick = {
                        onRoomClick(roomSelection to room)
                    },
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(
                            bottom =
                                TravelTheme.spacing.medium1
                        )
                        .testTag(
                            "providerDetailItemBasicInfo" +
                                    "RoomCardSeeAllPlanButton",
                        ),
                    buttonSize =
                        ButtonSize.Large
                )
            }
        }
    }
}
