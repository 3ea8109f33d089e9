/*
 * Draws the room cards for one plan, but only when tabChange is true. Up to three rooms are shown,
 * followed by a see-all button when the plan reports more than three. Each room's price and points
 * are worked out from the room's own price and replaced by the promotion detail at the same index
 * when one exists. A member rate is attached when one matches both room and plan. Every user
 * action is wrapped into a RoomCardEvent and sent to the matching callback. The class keeps no
 * state between calls.
 */
package app.preview

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import app.promotion.ui.PointBreakdownState
import provider.data.BasicInfo
import provider.data.ProviderTopPlan
import provider.data.toFinalizedPoint
import provider.data.toFinalizedPrice
import com.google.android.gms.internal.measurement.g2_2
import app.provider.RoomCard
import app.provider.RoomPromotionInfo
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration

/**
 * All inputs are fixed at construction, so each recomposition reads the same plan, promotion and
 * callbacks.
 */
class RoomPlanListContent(
    private val planInfo: ProviderTopPlan,
    private val promotion: RoomPromotionInfo,
    private val guests: Guests,
    private val stayDuration: Duration,
    private val pricing: PointBreakdownState,
    private val showMemberRate: Boolean,
    private val showPoints: Boolean,
    private val onRoomClick: (RoomCardEvent) -> Unit,
    private val onPlanClick: (RoomCardEvent) -> Unit,
    private val onMemberClick: (RoomCardEvent) -> Unit,
    private val onDetailClick: (RoomCardEvent) -> Unit,
    private val planContext: BasicInfo,
    private val planContent: (ProviderTopPlan, Room, Boolean) -> Unit,
    private val extraLabel: Pair<RoomCardEvent, RoomCardEvent>,
    private val onPointClick: (RoomCardEvent) -> Unit,
    private val isMember: Boolean
) {
    @Composable
    operator fun AnimatedContentScope.invoke(tabChange: Boolean) {
        // A null room list is treated as empty, so no cards are drawn, but the see-all button
        // below can still appear because it depends on roomTotal.
        val roomList = planInfo.rooms ?: emptyList()
        if (tabChange) {
            Column(
                modifier = Modifier
                    .padding(horizontal = TravelTheme.spacing.medium1)
            ) {
                roomList.forEachIndexed { index, room ->
                    val details = promotion.promotionDetails
                    // Promotion details are matched to rooms by position. A room with no entry at
                    // its index gets no detail.
                    val promotionDetail: PromotionDetail? = details.getOrNull(index)
                    // These start from the room's own price (null if the room has no price) and
                    // are vars so a promotion detail can replace them below.
                    var finalizedPrice: FinalizedPrice? = room.price?.let { it.toFinalizedPrice(room.discountMembership) }
                    var finalizedPoint: FinalizedPoint? = room.price?.let { it.toFinalizedPoint() }
                    val planId = planInfo.planId

                    // The first member rate whose roomId equals this room's code wins; a null
                    // planId matches nothing, so promotionData is then null.
                    val promotionData: MemberRateData? = promotion.memberRates.firstOrNull {
                        it.roomId == room.roomCode && planId != null && it.planId == planId
                    }

                    // Only the first three rooms are shown as cards.
                    if (index in 0 until 3) {
                        // A finalized price or point from the promotion detail takes precedence;
                        // when the detail or the field is missing, the room-derived value stays.
                        promotionDetail?.finalizedPrice?.let { finalizedPrice = it }

                        promotionDetail?.finalizedPoint?.let { finalizedPoint = it }

                        // Null when there is no detail or it has no coupon list.
                        val applicableCoupons = promotionDetail?.couponList?.let { g2_2.c0(it) }

                        // Both the card's detail callback and the clickable modifier send
                        // RoomClick with planContext. The modifier sends the room in this loop,
                        // while the card passes the room it reports back.
                        RoomCard(
                            room = room,
                            guests = guests,
                            stayDuration = stayDuration,
                            finalizedPrice = finalizedPrice,
                            finalizedPoint = finalizedPoint,
                            applicableCoupons = applicableCoupons,
                            pointBreakdownState = pricing,
                            member = promotionData,
                            isAvailable = planId == null,
                            isMember = showMemberRate,
                            isPoint = showPoints,
                            onDetailClick = { selectedRoom: Room ->
                                onDetailClick(RoomCardEvent.RoomClick(planContext, selectedRoom))
                            },
                            onPlanClick = { selectedRoom: Room, selected: Boolean ->
                                planContent(planInfo, selectedRoom, selected)
                            },
                            plan = null,
                            onNavigate = {
                                onPointClick(
                                    RoomCardEvent.PointClick(
                                        extraLabel,
                                        planContext,
                                        planInfo,
                                        room,
                                        guests,
                                        isMember
                                    )
                                )
                            },
                            onRoomClick = onRoomClick,
                            onPlanCardClick = onPlanClick,
                            couponClick = onMemberClick,
                            modifier = Modifier
                                .padding(bottom = TravelTheme.spacing.medium1)
                                .clickable { onDetailClick(RoomCardEvent.RoomClick(planContext, room)) }
                                .testTag("providerDetailProviderBasicInfoPlanCardRoomItem_${room.roomCode}")
                        )
                    }
                }

                // The button uses the plan's reported roomTotal, not roomList.size. For example,
                // roomTotal 5 with three loaded rooms shows the button with "5".
                val total = planInfo.roomTotal
                if (total > 3) {
                    // The plural form is chosen by total, then the "Number" token is replaced with
                    // the same count.
                    val seeDetailText = pluralStringResource(
                        id = R.plurals.searchActivity_NearbyHits_TotalHit,
                        count = total
                    ).replace("Number" to total.toString())
                    TravelOutlinedButton(
                        text = seeDetailText,
                        onClick = {
                            onDetailClick(RoomCardEvent.SeeAllRooms(roomList, planContext, planInfo))
                        },
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = TravelTheme.spacing.medium1)
                            .testTag("providerDetailProviderBasicInfoPlanCardRoomItemSeeDetailButton"),
                        size = ButtonSize.Large
                    )
                }
            }
        }
    }
}
