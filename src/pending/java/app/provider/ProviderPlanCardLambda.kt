/*
 * Stores every argument of one ProviderWithPlanInfoPlanCard_bacokvk call so that the same card can
 * be drawn again later from a Composer. Each invoke replays the stored values unchanged, passing
 * along the three change masks and the defaults value it was built with.
 */
package app.provider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import provider.data.MobileBanner
import provider.data.SuggestedRoomPlan
import provider.data.TextLink
import qe.c_2
import java.time.Duration

/**
 * The fields follow the parameter order of ProviderWithPlanInfoPlanCard_bacokvk. changed,
 * changed1, changed2 and defaults are not card data but the Int arguments that follow the composer
 * in that call.
 */
class ProviderPlanCardLambda(
    private val providerName: String,
    private val planId: Long,
    private val roomPlan: SuggestedRoomPlan,
    private val guests: Guests,
    private val duration: Duration,
    private val dates: Pair<*, *>,
    private val chargeBy: ChargeBy?,
    private val planIndex: Int,
    private val finalizedPrice: FinalizedPrice?,
    private val finalizedPoint: FinalizedPoint?,
    private val planList: c_2<*>?,
    private val planStatus: TextLink?,
    private val rank: Int?,
    private val planAction: MobileBanner?,
    private val showPoints: Boolean,
    private val isEnrolled: Boolean,
    private val isSelected: Boolean,
    private val isExpanded: Boolean,
    private val toTrackingWebView: (Any?) -> Unit,
    private val toDefaultWebView: (Any?) -> Unit,
    private val toBookingSteps: (Any?) -> Unit,
    private val onPlanClicked: () -> Unit,
    private val onEnrollClicked: (Any?, Any?, Any?) -> Unit,
    private val ribbonTopSpacing: (Any?) -> Unit,
    private val topSpacing: Float,
    private val isCompact: Boolean,
    private val modifier: Modifier?,
    private val changed: Int,
    private val changed1: Int,
    private val changed2: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    // Recomposes the card with the captured arguments; the first changed mask is forced.
    override fun invoke(composer: Composer, force: Int) {
        // Only the first mask gets its lowest bit set before going through b_2.h, so a changed of
        // 4 passes 5. changed1 and changed2 go through b_2.h as stored, and defaults is passed
        // directly. The force argument of invoke is not used.
        ProviderWithPlanInfoPlanCard_bacokvk(
            this.providerName,
            this.planId,
            this.roomPlan,
            this.guests,
            this.duration,
            this.dates,
            this.chargeBy,
            this.planIndex,
            this.finalizedPrice,
            this.finalizedPoint,
            this.planList,
            this.planStatus,
            this.rank,
            this.planAction,
            this.showPoints,
            this.isEnrolled,
            this.isSelected,
            this.isExpanded,
            this.toTrackingWebView,
            this.toDefaultWebView,
            this.toBookingSteps,
            this.onPlanClicked,
            this.onEnrollClicked,
            this.ribbonTopSpacing,
            this.topSpacing,
            this.isCompact,
            this.modifier,
            composer,
            b_2.h(this.changed or 1),
            b_2.h(this.changed1),
            b_2.h(this.changed2),
            this.defaults
        )
    }

}
