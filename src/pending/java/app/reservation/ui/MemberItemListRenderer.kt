/*
 * Renders the lazy-list row for one traveller: index picks a member from items, and
 * SeatMemberScreens.showMemberCard draws it. The card receives a SeatSelectionStateUpdater holding
 * the member and seven MutableStates. Its seat content is a SeatItemRenderer built per member,
 * which gets booking, viewModel, itineraries and the dimmed flag worked out here. Before anything
 * is drawn, the changed flags are widened with results from the composer, and those flags decide
 * whether the row is drawn or skipped.
 */
package app.reservation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.reservation.data.Carrier
import app.reservation.data.Members
import app.reservation2.DpMemberDetailViewModel
import java.time.LocalDateTime
import java.util.ArrayList
import kotlin.jvm.internal.Lambda

class MemberItemListRenderer(
    @JvmField val items: ArrayList<Members>,
    @JvmField val today: LocalDateTime,
    @JvmField val booking: Carrier,
    @JvmField val departureLabel: String,
    @JvmField val arrivalLabel: String,
    @JvmField val selectedSeat: MutableState<*>,
    @JvmField val selectedFlight: MutableState<*>,
    @JvmField val editMode: MutableState<*>,
    @JvmField val seatSelection: MutableState<*>,
    @JvmField val detailsVisible: MutableState<*>,
    @JvmField val menuOpen: MutableState<*>,
    @JvmField val pendingAction: MutableState<*>,
    @JvmField val viewModel: DpMemberDetailViewModel,
    @JvmField val itineraries: List<*>
) : Lambda<Unit>(4), (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(it: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Worked case: changed 0, with i(it) true and g(index) false, gives i = 4 or 16 = 20. Then
        // 20 and 147 is 16, not 146, so S gets true as its second argument.
        var i = if ((changed and 6) == 0) {
            changed or if ((composer as ComposerImpl).i(it)) 4 else 2
        } else {
            changed
        }
        if ((changed and 48) == 0) {
            i = i or if ((composer as ComposerImpl).g(index)) 32 else 16
        }
        val composerImpl = composer as ComposerImpl
        if (composerImpl.S(
                i and 1,
                (i and 147) != 146
            )
        ) {
            val member = items[index]
            val itemFlags = i and 126
            composerImpl.c0(1678898488)
            val isDimmed = !DailyPlanItems.isAnaAfterCutoff(today.toLocalDate(), booking)
            // memberId only feeds the test tag below; a null id leaves the bare prefix, so rows
            // without ids share one tag.
            val memberId = member.memberId
            // With i = 20, itemFlags is 20, 20 shr 3 is 2, and 2 and 14 is 2, so the flags passed
            // are 12583008 or 2 = 12583010.
            SeatMemberScreens.showMemberCard(
                index,
                member,
                departureLabel,
                booking,
                arrivalLabel,
                SeatSelectionStateUpdater(member, selectedSeat, selectedFlight, editMode, seatSelection, detailsVisible, menuOpen, pendingAction),
                Modifier.testTag("rsvDpTravelerMemberItemArea" + (memberId ?: "")),
                ComposableLambdaKt.rememberComposableLambda(
                    2003923358,
                    true,
                    SeatItemRenderer(booking, isDimmed, viewModel, itineraries, member),
                    composerImpl,
                    54
                ),
                composerImpl,
                ((itemFlags shr 3) and 14) or 12583008,
                0
            )
            composerImpl.s(false)
        } else {
            composerImpl.V()
        }
    }
}
