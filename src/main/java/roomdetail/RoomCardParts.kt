package roomdetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import app.promotion.ui.PointBreakdownState
import app.provider.ProviderRoomCardState
import com.ramcosta.composedestinations.spec.Direction as NavRoute
import java.time.Duration
import java.time.LocalDate
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bathtub
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clock
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notice
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Point
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.promotion.data.PointBreakdownMaterial
import jp.co.valvilio.travel.andro.search.data.Guests
import kotlinx.collections.immutable.toImmutableList
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import provider.data.BathroomType
import provider.data.Plan
import provider.data.RoomSizeUnit
import provider.data.RoomType
import provider.data.RoomFeature
import provider.data.buildItems
import roomtags.RoomTagsState

// The room card's pieces that BookingComponents names and no file holds, written from its calls.

/**
 * The room card's body (written from ProviderRoomCard's call): the room's name (a tap opens the room detail),
 * its features and tags, then its first plan, or all of them when expanded, each with its features, price and
 * booking button (chosen: the booking gets the room code, the plan id and whether the plan pays at the
 * accommodation), or the vacancy calendar's link when it has no price.
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
internal fun ProviderRoomCardBody(
    paxRoom: Long,
    providerName: String,
    providerRoom: ProviderRoomCardState,
    pointBreakdownState: PointBreakdownState,
    upgradeFromYCO: Boolean,
    couponCodeIssued: Boolean,
    dateRange: Pair<LocalDate, LocalDate>,
    guests: Guests,
    stayPeriod: Duration,
    onClickBookmark: (Int, Boolean) -> Unit,
    navigateToProviderRoomDetail: () -> Unit,
    navigateToBooking: (String, Int, Boolean) -> Unit,
    onPointInfoClick: (PointBreakdownMaterial) -> Unit,
    navigateTo: (NavRoute) -> Unit,
    ribbonTopSpaceHeight: (Dp) -> Unit,
    topSpacing: Dp,
    navigateToDefaultWebView: (DefaultWebViewData) -> Unit,
    navigateToTrackingWebView: (TrackingWebViewData) -> Unit,
    isExpanded: Boolean,
    navigateToVacancyCalendar: (String?, Int, Int) -> Unit,
) {
    val room = providerRoom.room
    Column(verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)) {
        TravelText(
            room.roomName,
            Modifier.clickable(onClick = navigateToProviderRoomDetail).testTag("providerDetailRoomPlanRoomName"),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
        )
        ProviderRoomFeatures(
            room.roomType, room.roomSize, room.roomSizeUnit, -1, -1, room.bathroomType, false, false,
            minCapacity = room.roomCapacityMin, maxCapacity = room.roomCapacityMax,
        )
        room.roomTags?.let { RoomTags(it.toImmutableList()) }
        val plans = room.plans.orEmpty()
        (if (isExpanded) plans else plans.take(1)).forEach { plan ->
            TravelText(plan.planName, color = TravelTheme.colors.onCanvasPrimary, style = TravelTheme.typography.bodyMedium)
            PlanFeatures(plan)
            val price = plan.price
            if (price == null) {
                CheckVacancyCalendar(Modifier.fillMaxWidth()) {
                    navigateToVacancyCalendar(room.roomCode, room.roomCapacityMax, 0)
                }
            } else {
                TravelText(price.total.format(), style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold))
                BookingButton(room.isRoomAvailable, Modifier.fillMaxWidth()) {
                    navigateToBooking(room.roomCode, plan.planId ?: 0, plan.paymentType == jp.co.valvilio.travel.andro.search.data.PaymentType.LOCAL)
                }
            }
        }
    }
}

/** The smallest size a tag's text may shrink to (the room-type tag's auto size). */
internal fun textAutoSizeMin(minFontSize: TextUnit): TextUnit = minFontSize

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RoomTypeTag(roomType: RoomType, modifier: Modifier = Modifier, isSmallBreak: Boolean = false, textAutoSize: TextUnit = TextUnit.Unspecified) {
    GhostTag(stringResource(roomType.nameResId), null, modifier)
}

@Composable
internal fun UsableRoomSizeTag(usableRoomSize: Double, preferredRoomSizeUnit: RoomSizeUnit?, modifier: Modifier = Modifier) {
    // buildItems' size row (its first with no room type; a size with no unit is left out there too).
    val (text, icon) = buildItems(RoomFeature(null, usableRoomSize, preferredRoomSizeUnit ?: return, null, false, false, null), "", "", LocalContext.current).first()
    GhostTag(text, icon, modifier)
}

@Composable
internal fun NumberOfBathroomsTag(numberOfBathrooms: Int, modifier: Modifier = Modifier) {
    GhostTag(numberOfBathrooms.toString(), IconResource.ImageVector(Icons.Outlined.Bathtub), modifier)
}

@Composable
internal fun NumberOfCheckInTimeTag(numberOfCheckInTime: Int, modifier: Modifier = Modifier) {
    GhostTag(numberOfCheckInTime.toString(), IconResource.ImageVector(Icons.Outlined.Clock), modifier)
}

@Composable
internal fun BathroomTypeTag(bathroomType: BathroomType, modifier: Modifier = Modifier) {
    GhostTag(stringResource(bathroomType.nameResId), IconResource.ImageVector(Icons.Outlined.Bathtub), modifier)
}

@Composable
internal fun AnnouncementsTag(modifier: Modifier = Modifier) {
    GhostTag(stringResource(R.string.rakutrv_rsv_detail_notice), IconResource.ImageVector(Icons.Outlined.Notice), modifier)
}

/** PlanFeatures' point tag. */
@Composable
internal fun PlanPointTag(modifier: Modifier = Modifier) {
    GhostTag(stringResource(R.string.rsv_139_detail_earned_point_title), IconResource.ImageVector(Icons.Outlined.Point), modifier)
}

/** PlanFeatures' coupon tag. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PlanCouponTags(plan: Plan, modifier: Modifier = Modifier) {
    GhostTag(stringResource(R.string.coupon_applicable), IconResource.ImageVector(Icons.Outlined.Coupon), modifier)
}

/** PlanFeatures' free-cancellation tag, with its last free day when given. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PlanFreeCancellationTag(showFreeCancellationYmd: String?, showFreeCancelYakkanModal: Boolean, modifier: Modifier = Modifier) {
    GhostTag(listOfNotNull(stringResource(R.string.free_cancel), showFreeCancellationYmd).joinToString(" "), null, modifier)
}

/** RoomTags' content: one tag per room tag. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.RoomTagsContent(tags: RoomTagsState) {
    tags.forEach { GhostTag(stringResource(it.nameResId), null, Modifier.testTag("planDetailRoomTagsItem")) }
}

/** The room card previews' sample (written from their calls): the room's features with a price in [currency]. */
@Composable
internal fun PreviewRoomCardContent(currency: String) {
    Column {
        ProviderRoomFeatures(RoomType.TWIN, 24.0, RoomSizeUnit.SQM, 1, 1, BathroomType.BATH_TOILET, false, false, minCapacity = 1, maxCapacity = 2)
        TravelText(jp.co.valvilio.travel.andro.currency.Money(20_000.0, currency).format())
    }
}

@Composable
private fun GhostTag(text: String, icon: IconResource?, modifier: Modifier) {
    TravelTag(
        text = text,
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier,
        icon = icon,
        iconColor = TravelTheme.colors.onCanvasPrimary,
    )
}
