package app.provider

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.google.android.gms.internal.measurement.g2_2
import provider.data.Plan
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.radius
import jp.co.valvilio.travel.andro.design.foundation.theme.spacing
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import app.lambdas.HorizontalSpacer
import app.lambdas.SpacerSize
import app.lambdas.VerticalSpacer
import app.actions.RateNoticeHandler
import app.search.ui.FunctionRefDispatcher

/**
 * Draws the plan card for one index into items, with equal side gaps and a gap below.
 */
class RoomPlanItemContent(
	private val items: List<PlanItem2>,
	private val onPlanSelected: (Plan) -> Unit,
	private val uiHandler: SearchNavigation,
	private val guests: Guests,
	private val stayDuration: Duration,
	private val pricing: PointBreakdownState,
	private val memberRate: Boolean,
	private val hasCampaign: Boolean,
	private val onDetailClick: (Plan) -> Unit,
	private val onRateClick: (Plan) -> Unit,
	private val onNoticeClick: (Plan) -> Unit,
	private val dateRange: Pair<LocalDate, LocalDate>,
	private val planId: Long,
	private val planCode: String,
	private val onPlanDetail: (Plan) -> Unit,
	private val planName: String,
	private val onDetail: (Plan) -> Unit,
) {
	@Composable
	operator fun LazyItemScope.invoke(event: Int) {
		// event must be a valid index into items, or this throws IndexOutOfBoundsException.
		val planItem = items[event]
		val plan = planItem.plan
		// Both base values are null when the plan has no price.
		val initialFinalizedPrice =
			plan.price?.let { toFinalizedPrice(it, plan.discountMembership) }
		val initialFinalizedPoint =
			plan.price?.let { toNoCampaignPoint(it) }
		val promotionDetail = planItem.promotionDetail
		// A promotion value wins over the base one; a missing promotion or a null field falls back
		// to the base value.
		val primaryFinalizedPrice =
			promotionDetail?.finalizedPrice ?: initialFinalizedPrice
		val primaryFinalizedPoint =
			promotionDetail?.finalizedPoint ?: initialFinalizedPoint
		// Null unless the promotion detail carries a coupon list.
		val discountsMedia =
			promotionDetail?.couponList?.let { g2_2.c0(it) }
		val superSalePlanInfo =
			promotionDetail?.superSalePlanInfo
		// Reservation stays enabled unless a promotion detail explicitly says otherwise.
		val isEnableToReserve =
			promotionDetail?.isEnableToReserve ?: true
		val finalizedPrice = primaryFinalizedPrice
		val finalizedPoint = primaryFinalizedPoint
		val discountsMedia2 = discountsMedia
		Row {
			HorizontalSpacer(SpacerSize(spacing.medium2))
			// Outlined card frame with the large corner radius
			val modifier = g2_2.e(Modifier, 1, TravelTheme.colors.outline, radius.large)
			// weight(1f) lets the card fill whatever width the two side spacers leave.
			val modifier2 = modifier.weight(1f)
			// The tag is chained after the frame and weight, so tests find the whole weighted card
			// by it.
			val modifier3 = Modifier.testTag("roomDetailRoomDetailPlanCard")
			val modifier4 = modifier2.then(modifier3)
			// The handler and action objects below are built anew on every recomposition of this
			// item.
			RoomDetailPlanCard(
				plan,
				this@RoomPlanItemContent.guests,
				this@RoomPlanItemContent.stayDuration,
				finalizedPrice,
				finalizedPoint,
				discountsMedia2,
				planItem.memberRate,
				this@RoomPlanItemContent.pricing,
				superSalePlanInfo,
				this@RoomPlanItemContent.memberRate,
				this@RoomPlanItemContent.hasCampaign,
				planItem.isBookmarked,
				isEnableToReserve,
				RateNoticeHandler(
					plan = plan,
					onRateClick = this@RoomPlanItemContent.onRateClick,
					onNoticeClick = this@RoomPlanItemContent.onNoticeClick,
					kind = 1,
				),
				SearchRequestAction(
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.planId,
					plan,
					this@RoomPlanItemContent.planCode,
					this@RoomPlanItemContent.guests,
					this@RoomPlanItemContent.onPlanDetail,
					this@RoomPlanItemContent.hasCampaign,
					this@RoomPlanItemContent.planName,
				),
				RoomCalendarAction(
					this@RoomPlanItemContent.uiHandler,
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.planId,
					this@RoomPlanItemContent.planCode,
					plan,
				),
				SearchRequestBuilder(
					this@RoomPlanItemContent.onDetail,
					this@RoomPlanItemContent.memberRate,
					plan,
					this@RoomPlanItemContent.planId,
					this@RoomPlanItemContent.planCode,
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.guests,
				),
				this@RoomPlanItemContent.onDetailClick,
				FunctionRefDispatcher(
					owner = this@RoomPlanItemContent.uiHandler,
					kind = 23,
				),
				FunctionRefDispatcher(
					owner = this@RoomPlanItemContent.uiHandler,
					kind = 24,
				),
				modifier4,
			)
			// Matches the leading spacer so the card sits centred.
			HorizontalSpacer(SpacerSize(spacing.medium2))
		}
		// Separates this card from the next item in the list.
		VerticalSpacer(SpacerSize(spacing.medium2))
		// Reports the plan of each composed item
		onPlanSelected(plan)
	}
}
