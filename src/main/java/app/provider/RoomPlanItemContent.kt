/*
 * Draws one room-plan card in a lazy list, with one instance serving every index. invoke takes an
 * index, picks that entry and works out the price, points, coupons, super-sale info and
 * reservability it shows. A promotion detail, when present, overrides the plan's own price and
 * points. The card gets the bookmark toggle, three handler objects cast to function types, the
 * navigator's review and hotel-detail references and a bordered, weighted, tagged modifier.
 * Composition also reports the plan through onPlanSelected.
 */
@file:Suppress("UNCHECKED_CAST") // the Java handlers implement the raw function types

package app.provider

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toImmutableList
import provider.data.Plan
import provider.data.toFinalizedPrice
import provider.data.toNoCampaignPoint
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import app.rpc.args.SearchNavigation
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue as SpacerSize
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import navargs.BookingStepNavArgs
import com.ramcosta.composedestinations.spec.Direction

/**
 * Holds data shared by every plan card. Only the index passed to invoke varies per item.
 */
class RoomPlanItemContent(
	private val items: List<RoomDetailPlanToShow>,
	private val onPlanSelected: (Plan) -> Unit,
	private val uiHandler: SearchNavigation,
	private val guests: Guests,
	private val stayDuration: Duration,
	private val pricing: PointBreakdownState,
	private val isDated: Boolean,
	private val hasCampaign: Boolean,
	private val onDetailClick: (PointBreakdownMaterial) -> Unit,
	private val addBookmark: (Int) -> Unit,
	private val removeBookmark: (Int) -> Unit,
	private val dateRange: Pair<LocalDate, LocalDate>,
	private val providerId: Long,
	private val roomCode: String,
	private val onPlanDetail: (BookingStepNavArgs) -> Unit,
	private val providerName: String,
	private val onDetail: (Direction) -> Unit,
) {
	@Composable
	operator fun LazyItemScope.invoke(event: Int) {
		// event is an index into items. The caller must keep it below items.size, or the lookup
		// throws IndexOutOfBoundsException.
		val planItem = items[event]
		val plan = planItem.plan
		// Both initial values are null when the plan has no price.
		val initialFinalizedPrice =
			plan.price?.toFinalizedPrice(plan.discountMembership)
		val initialFinalizedPoint =
			plan.price?.toNoCampaignPoint()
		val promotionDetail = planItem.promotionDetail
		// Promotion values win field by field. A detail whose finalizedPrice is null still falls
		// back to the plan's own membership-adjusted price.
		val primaryFinalizedPrice =
			promotionDetail?.finalizedPrice ?: initialFinalizedPrice
		val primaryFinalizedPoint =
			promotionDetail?.finalizedPoint ?: initialFinalizedPoint
		val discountsMedia =
			promotionDetail?.couponList?.toImmutableList()
		val superSalePlanInfo =
			promotionDetail?.superSalePlanInfo
		// Reservation stays enabled unless a promotion detail explicitly says otherwise. A missing
		// detail or null flag both count as true.
		val isEnableToReserve =
			promotionDetail?.isEnableToReserve ?: true
		Row {
			HorizontalSpacer(SpacerSize(TravelTheme.spacing.medium2))
			// Outlined card frame with the large corner radius
			val modifier = Modifier.border(1.dp, TravelTheme.colors.outline, TravelTheme.radius.large)
			// weight(1f) lets the card take the width left between the two medium2 spacers.
			val modifier2 = modifier.weight(1f)
			val modifier3 = Modifier.testTag("roomDetailRoomDetailPlanCard")
			// then appends the test tag after the border and weight, so the tag applies to the
			// whole framed card.
			val modifier4 = modifier2.then(modifier3)
			// Each handler object must implement the function interface it is cast to, or the cast
			// throws when composed. A plan with no planId bookmarks under id 0.
			RoomDetailPlanCard(
				plan,
				this@RoomPlanItemContent.guests,
				this@RoomPlanItemContent.stayDuration,
				primaryFinalizedPrice,
				primaryFinalizedPoint,
				discountsMedia,
				planItem.memberRate,
				this@RoomPlanItemContent.pricing,
				superSalePlanInfo,
				this@RoomPlanItemContent.isDated,
				this@RoomPlanItemContent.hasCampaign,
				planItem.isBookmarked,
				isEnableToReserve,
				// The bookmark toggle adds or removes the plan by its id.
				{ if (it) addBookmark(plan.planId ?: 0) else removeBookmark(plan.planId ?: 0) },
				SearchRequestAction(
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.providerId,
					plan,
					this@RoomPlanItemContent.roomCode,
					this@RoomPlanItemContent.guests,
					this@RoomPlanItemContent.onPlanDetail,
					this@RoomPlanItemContent.hasCampaign,
					this@RoomPlanItemContent.providerName,
				) as () -> Unit,
				RoomCalendarAction(
					this@RoomPlanItemContent.uiHandler,
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.providerId,
					this@RoomPlanItemContent.roomCode,
					plan,
				) as () -> Unit,
				SearchRequestBuilder(
					this@RoomPlanItemContent.onDetail,
					this@RoomPlanItemContent.isDated,
					plan,
					this@RoomPlanItemContent.providerId,
					this@RoomPlanItemContent.roomCode,
					this@RoomPlanItemContent.dateRange,
					this@RoomPlanItemContent.guests,
				) as (Int, Int, Int, Int) -> Unit,
				this@RoomPlanItemContent.onDetailClick,
				// The navigator's tracking and default web views.
				uiHandler::openReview,
				uiHandler::navigateToHotelDetail,
				modifier4,
			)
			// Matches the leading spacer so the card is inset equally on both sides.
			HorizontalSpacer(SpacerSize(TravelTheme.spacing.medium2))
		}
		// Gap below each card. The following effect is keyed on plan, so onPlanSelected fires on
		// first composition and again only when this index's plan changes.
		VerticalSpacer(SpacerSize(TravelTheme.spacing.medium2))
		// Reports the plan of each composed item
		LaunchedEffect(plan) { onPlanSelected(plan) }
	}
}
