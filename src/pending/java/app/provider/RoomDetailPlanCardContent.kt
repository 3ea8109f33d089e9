/*
 * Composable wrapper that passes every argument unchanged and by name to RoomDetailPlanCard and
 * emits whatever that card renders. It holds no state and calls none of the callbacks itself; they
 * run only if RoomDetailPlanCard calls them.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.promotion.ui.PointBreakdownState
import filter.ChipFilterState
import java.time.Duration
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.promotion.data.SuperSalePlanInfo
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.Plan

/**
 * Must be called from a composable context. Nullable values such as price, point, auxInfo,
 * memberRate and superSalePlan are forwarded as given, so RoomDetailPlanCard decides how a null is
 * shown.
 */
@Composable
fun RoomDetailPlanCardContent(
    plan: Plan,
    guests: Guests,
    duration: Duration,
    price: FinalizedPrice?,
    point: FinalizedPoint?,
    auxInfo: ChipFilterState?,
    memberRate: MemberRateData?,
    pointBreakdownState: PointBreakdownState,
    superSalePlan: SuperSalePlanInfo?,
    isBookmarked: Boolean,
    isEnrollable: Boolean,
    showPointInfo: Boolean,
    showSuperSale: Boolean,
    onBookmarkClicked: (Boolean) -> Unit,
    toBooking: () -> Unit,
    toVacancyCalendar: () -> Unit,
    onEnrollClicked: (Any?, Any?, Any?, Any?) -> Unit,
    onPointInfoClick: (Any?) -> Unit,
    toTrackingWebView: (String) -> Unit,
    toDefaultWebView: (String) -> Unit,
    modifier: Modifier,
) {
    // Named arguments keep each value tied to its parameter even if RoomDetailPlanCard's parameter
    // order differs. A new parameter here must be added to both signatures.
    RoomDetailPlanCard(
        plan = plan,
        guests = guests,
        duration = duration,
        price = price,
        point = point,
        auxInfo = auxInfo,
        memberRate = memberRate,
        pointBreakdownState = pointBreakdownState,
        superSalePlan = superSalePlan,
        isBookmarked = isBookmarked,
        isEnrollable = isEnrollable,
        showPointInfo = showPointInfo,
        showSuperSale = showSuperSale,
        onBookmarkClicked = onBookmarkClicked,
        toBooking = toBooking,
        toVacancyCalendar = toVacancyCalendar,
        onEnrollClicked = onEnrollClicked,
        onPointInfoClick = onPointInfoClick,
        toTrackingWebView = toTrackingWebView,
        toDefaultWebView = toDefaultWebView,
        modifier = modifier,
    )
}
