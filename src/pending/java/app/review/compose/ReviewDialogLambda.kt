/*
 * Holds two actions, a Modifier, stored changed and default bitmasks and a kind code. When invoked
 * with a Composer, it calls the single composable that kind selects, using those stored arguments.
 * Kinds 0 to 9 map to fixed targets. Every other value, including the 10 set by the secondary
 * constructor, falls through to ReservationCancelDialogContent.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.filter.PriceRangeFilterBottomBar
import app.provider.review.FilterBottomBarUpdate
import app.reservation.RentalCarTopBar
import app.reservation.ReservationDetailTopBar
import app.reservation.cancel.ReservationCancelDialogContent
import app.reservation.recomposeReservationActions
import app.review.post.PostReviewDiscardDialog
import app.shared.recomposeActionPair
import app.update.ForceUpdateDialog

// Restart lambda shared by several composables; kind selects which one is re-invoked
class ReviewDialogLambda(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * This constructor takes the modifier between the two actions, matching the argument order of
     * ReservationCancelDialogContent, and fixes kind at 10 so invoke reaches the else branch.
     */
    constructor(firstAction: () -> Unit, modifier: Modifier, secondAction: () -> Unit, changed: Int, defaults: Int) :
        this(firstAction, secondAction, modifier, changed, defaults, 10)

    /**
     * The incoming changedFlags is not used here; each call rebuilds its flags from the stored
     * changed value.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when(kind){
            0->{
                // For most kinds, bit 0 is set on the stored changed mask before it goes through
                // updateChangedFlags; for example, changed 6 becomes 7.
                DeleteReviewDialog(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            1->{
                ReportReviewDialog(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            2->{
                // Kinds 2, 6 and 8 pass the stored changed value on untouched, leaving any flag
                // handling to the called function.
                recomposeActionPair(firstAction, secondAction, modifier, composer, changed, defaults)
            }
            3->{
                PostReviewDiscardDialog(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }

            4->{
                PriceRangeFilterBottomBar(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            5->{
                ForceUpdateDialog(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            6->{
                FilterBottomBarUpdate(firstAction, secondAction, modifier, composer, changed, defaults)
            }
            7->{
                RentalCarTopBar(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            8->{
                recomposeReservationActions(firstAction, secondAction, modifier, composer, changed, defaults)
            }
            9->{
                ReservationDetailTopBar(firstAction, secondAction, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            else->{
                // Unlike the other branches, modifier goes second and secondAction third here.
                ReservationCancelDialogContent(firstAction, modifier, secondAction, composer, updateChangedFlags(changed or 1), defaults)
            }
        }
    }
}
