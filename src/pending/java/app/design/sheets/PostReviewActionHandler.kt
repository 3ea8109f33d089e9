/*
 * Packs four callbacks into one single-argument function chosen by the integer kind: 0 reports a
 * category score, 1 logs bookmark analytics and adds to or removes from a plan list, 2 reports a
 * review, and any other kind toggles a title-and-description flag. target, source and isDated are
 * cast back on every invoke, so the constructor used must match the kind: the second fixes kind 0,
 * the third fixes 3, and the first takes kind from the caller. A mismatched type throws
 * ClassCastException.
 */
package app.design.sheets

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.provider.PlanDetailViewModel
import id.roomdetail.ProviderDetailViewModel
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.analytics.core.BookmarkActionType
import jp.co.valvilio.travel.andro.analytics.core.BookmarkEvent
import jp.co.valvilio.travel.andro.analytics.core.BookmarkType
import jp.co.valvilio.travel.andro.analytics.core.FirebaseEvent
import kotlinx.coroutines.launch
import app.postreview.PostReviewCategoryRating

class PostReviewActionHandler private constructor(
    val kind: Int,
    val isDated: Boolean,
    val target: Any,
    val source: Any?
) : Function1<Any?, Unit> {

    constructor(target: ViewModel, isDated: Boolean, source: Any?, kind: Int) : this(kind, isDated, target, source)

    constructor(target: (String, Int, Boolean) -> Unit, source: PostReviewCategoryRating, isDated: Boolean) : this(0, isDated, target, source)

    constructor(
        isDated: Boolean,
        isInZoom: MutableState<Boolean>,
        forceHideTitleAndDescription: MutableState<Boolean>
    ) : this(3, isDated, isInZoom, forceHideTitleAndDescription)

    override fun invoke(newScore: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 passes isDated as the Boolean argument; for example, newScore 4 calls
                // onCategoryInfoChange with the category, 4 and isDated.
                val score = newScore as Int
                val onCategoryInfoChange = target as (String, Int, Boolean) -> Unit
                val type = source as PostReviewCategoryRating
                onCategoryInfoChange(type.category, score, isDated)
            }

            1 -> {
                val horizontalSpace = newScore as Boolean
                val viewModel = target as PlanDetailViewModel
                // Both events are logged before the coroutine starts, so they are sent whatever
                // the plan-list call later does. With isDated false and horizontalSpace true, the
                // location is Plan_Detail_Undated, the action is ADD and the Firebase event is
                // add_to_planlist.
                val event = BookmarkEvent(
                    screen = "Product",
                    location = if (isDated) "Plan_Detail_Dated" else "Plan_Detail_Undated",
                    action = if (horizontalSpace) BookmarkActionType.ADD else BookmarkActionType.REMOVE,
                    type = BookmarkType.PLAN,
                )
                AnalyticsManager.log(event)

                val itemId = source as Int?
                val event2 = FirebaseEvent(
                    event = if (horizontalSpace) "add_to_planlist" else "remove_from_planlist",
                    itemId = itemId,
                )
                AnalyticsManager.log(event2)
                if (horizontalSpace) {
                    viewModel.viewModelScope.launch {
                        viewModel.addToPlanList(itemId)
                    }
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.removeFromPlanList(itemId)
                    }
                }
            }

            2 -> {
                val reviewId = newScore as String
                val activity = source as AppCompatActivity
                val viewModel = target as ProviderDetailViewModel
                // The report runs in the view model's scope, so it is cancelled with that view
                // model.
                viewModel.viewModelScope.launch {
                    viewModel.reportReview(isDated, reviewId, activity)
                }
            }

            else -> {
                val isInZoom = target as MutableState<Boolean>
                val forceHideTitleAndDescription = source as MutableState<Boolean>
                // Toggles only when not zoomed and isDated is false; for example, false becomes
                // true and a second call sets it back to false.
                if (!isInZoom.value && !isDated) {
                    forceHideTitleAndDescription.value = !forceHideTitleAndDescription.value
                }
            }
        }
    }
}
