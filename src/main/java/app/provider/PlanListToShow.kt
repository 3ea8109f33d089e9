package app.provider

import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.PromotionDetail
import jp.co.valvilio.travel.andro.provider.data.ProviderRoom
import jp.co.valvilio.travel.andro.provider.data.Room
import provider.data.Plan
import provider.data.ProviderPlan

/**
 * A plan of the plans tab with its rooms (ProviderPlanCard's), their promotions and member rates by room.
 */
data class PlanListToShow(
    val plan: ProviderPlan,
    val promotionDetailList: List<PromotionDetail>,
    val memberRateList: List<MemberRateData>,
    val isBookmarked: Boolean
)

/**
 * The rooms' plans, each room with one of its plans, as the plans tab's cards: one a plan id (a plan with no id
 * stands alone), in the order of each plan's first pair, holding the rooms it is offered in with the room's price
 * for that plan. No client call lists the plans' promotions, member rates or bookmarks.
 */
fun List<Pair<ProviderRoom, Plan>>.toPlansToShow(): List<PlanListToShow> =
    groupBy { (_, plan) -> plan.planId ?: plan }.values.map { pairs ->
        val plan = pairs.first().second
        val rooms = pairs.map { (r, p) ->
            Room(r.roomCode, r.roomName, r.roomType, r.roomDescription, r.roomSize, r.roomSizeUnit, r.roomCapacityMin,
                r.roomCapacityMax, r.bathroomType, r.isSmoking, r.isNonSmoking, r.roomTags, r.roomMedia, p.price,
                p.availabilityCount, p.bookingStepUrl, p.childWithoutFreeNum, p.paymentType, p.undatedCalendarAdultNum,
                p.discountMembership)
        }
        PlanListToShow(
            ProviderPlan(plan.planId, plan.planName, plan.planDescription, plan.paymentType, plan.planMedia, plan.breakfastIncluded,
                plan.dinnerIncluded, pairs.any { (r, p) -> r.isRoomAvailable && p.availabilityCount != 0 }, plan.planTags,
                plan.planStatus, null, null, rooms.size, rooms, plan.memberRankBenefit, plan.discountMembership,
                plan.cancelPolicies, plan.salePlan, plan.publicationStartDate, plan.publicationEndDate),
            emptyList(), emptyList(), false,
        )
    }
