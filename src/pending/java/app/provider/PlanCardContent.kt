/*
 * Stores every argument of one PlanCard call so the card can be drawn later as a no-argument
 * composable. The values are fixed when the object is built, so each invoke draws the same card
 * until a new instance replaces it. Callbacks for bookmarking, plan detail, vacancy calendar,
 * price, booking, point info and web views are passed through untouched. Clicks inside the card
 * therefore reach the lambdas the caller supplied.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import provider.data.Plan
import java.time.Duration

/** Calls [PlanCard] again with the captured card arguments. */
class PlanCardContent(
    private val plan: Plan, private val guests: Guests,
    private val duration: Duration, private val price: FinalizedPrice?,
    private val point: FinalizedPoint?, private val pointInfo: qe.c_2<*>?,
    private val pointBreakdownState: PointBreakdownState,
    private val memberRate: MemberRateData?,
    private val showImage: Boolean, private val showTags: Boolean, private val showCampaign: Boolean,
    private val showPoint: Boolean, private val isBookmarked: Boolean, private val isLoading: Boolean,
    private val onBookmarkClicked: (Boolean) -> kotlin.Unit,
    private val toPlanDetail: (String, String?) -> kotlin.Unit,
    private val toVacancyCalendar: (String, String?) -> kotlin.Unit,
    private val onPriceClick: ((Int, Int, Long, Long) -> kotlin.Unit)?,
    private val toBooking: (String, String, String?) -> kotlin.Unit,
    private val onPointInfoClick: (String?) -> kotlin.Unit,
    private val toTrackingWebView: (String?) -> kotlin.Unit, private val toDefaultWebView: (String) -> kotlin.Unit,
    private val modifier: Modifier?
)
{
    @Composable operator fun invoke() {
        // Arguments go by position, so any change to PlanCard's parameter order or types must be
        // mirrored here. The nullable price, point, pointInfo, memberRate, onPriceClick and
        // modifier values are forwarded as they are, null or not.
        PlanCard(plan, guests, duration, price, point, pointInfo,
            pointBreakdownState, memberRate, showImage, showTags, showCampaign, showPoint, isBookmarked, isLoading,
            onBookmarkClicked, toPlanDetail, toVacancyCalendar, onPriceClick, toBooking, onPointInfoClick,
            toTrackingWebView, toDefaultWebView, modifier)
    }
}
