/*
 * Captures every argument of a ProviderPlanCardComponents.RoomCard call, so the card can be drawn
 * again later from the same inputs. invoke passes the stored values back in declaration order,
 * together with the composer it receives. Only the two change masks are adjusted on the way.
 */
package app.provider

import java.time.Duration
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.promotion.data.MemberRateData
import jp.co.valvilio.travel.andro.provider.data.Room
import jp.co.valvilio.travel.andro.search.data.Guests
import app.promotion.ui.PointBreakdownState
import filter.ChipFilterState

/**
 * The callbacks are stored with untyped parameters, so RoomCard has to accept these loose types,
 * and modifier may be null.
 */
class RoomCardContent(
    val room: Room,
    val guests: Guests,
    val duration: Duration,
    val finalizedPrice: FinalizedPrice?,
    val finalizedPoint: FinalizedPoint?,
    val roomDetailState: ChipFilterState?,
    val pointBreakdownState: PointBreakdownState,
    val memberRate: MemberRateData?,
    val flag1: Boolean,
    val flag2: Boolean,
    val flag3: Boolean,
    val toRoomDetail: (Any?, Any?) -> Unit,
    val toVacancyCalendar: (Any?, Any?) -> Unit,
    val roomCardAction: ((Any?, Any?, Any?, Any?) -> Unit)?,
    val toBooking: (Any?) -> Unit,
    val onPointInfoClick: (Any?) -> Unit,
    val toDefaultWebView: (Any?) -> Unit,
    val toTrackingWebView: (Any?) -> Unit,
    val modifier: m0.s_2?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultsFlags: Int
) : (androidx.compose.runtime.o_2, Int) -> Unit {

    override fun invoke(composer: androidx.compose.runtime.o_2, changed: Int) {
        // changedFlags has its lowest bit forced on before it goes through b_2.h. changedFlags2
        // goes through b_2.h unaltered, and defaultsFlags is passed on without that call.
        val updatedChanged = androidx.compose.runtime.b_2.h(changedFlags or 1)
        val updatedChanged1 = androidx.compose.runtime.b_2.h(changedFlags2)
        // The argument order must match RoomCard's parameter list, because many stored fields
        // share a type (three Booleans and several function types) and a swap would still compile.
        ProviderPlanCardComponents.RoomCard(
            room,
            guests,
            duration,
            finalizedPrice,
            finalizedPoint,
            roomDetailState,
            pointBreakdownState,
            memberRate,
            flag1,
            flag2,
            flag3,
            toRoomDetail,
            toVacancyCalendar,
            roomCardAction,
            toBooking,
            onPointInfoClick,
            toDefaultWebView,
            toTrackingWebView,
            modifier,
            composer,
            updatedChanged,
            updatedChanged1,
            defaultsFlags
        )
    }
}
