/*
 * Bundles unrelated two-argument callbacks in one class, where kind picks the branch and target is
 * its receiver. Kind 0 is a context fold that checks a flow emits from the coroutine collecting
 * it. Kinds 1 to 3 forward UI events to view models, kind 4 calls a stored function, and any other
 * kind hands a location to NavigationHelper.
 */
package app.flow

import android.content.Context
import androidx.lifecycle.W_2
import app.bookmark.BookmarkViewModel
import app.bookmark.RemoveBookmarkRequest
import app.postreview.ReviewPostViewModel
import app.postreview.UpdateTravelInfoCustomValue
import app.search.filter2.ChangeState
import app.search.ui.FilterViewModel
import coroutines.CancelHandle
import kotlinx.coroutines.Job
import coroutines.JobKey
import coroutines.JobState
import coroutines.launch
import jp.co.valvilio.travel.andro.location.data.Location
import jp.co.valvilio.travel.andro.search.data.BaseFilter
import kotlin.coroutines.CoroutineContext
import navigation.NavigationHelper
import review.postreview.data.ReviewFormItemData
import scopes.ScopedCoroutine

/** Two-argument lambdas, selected by [kind], that act on [target]. */
class LambdaDispatcher(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> { // SafeCollector context check: counts the elements shared with the collect context
            // Fold step: p1 is the running count and p2 one element of the emitting context, and
            // the result feeds the next step.
            val countSoFar = p1 as Int
            val element = p2 as CoroutineContext.Element
            var result = countSoFar
            val key = element.key
            val collectContext = (target as SafeCollector).collectContext
            val previousChild = collectContext[key]
            // Job needs its own handling because the emitting job may be a scoped child of the
            // collector's job rather than the same instance.
            if (key === JobKey) {
                var expectedChild = previousChild as Job?
                var actualChild: Job? = element as Job
                // Walk up through scoped coroutines until the expected job is reached.
                while (actualChild != null) {
                    if (actualChild === expectedChild || actualChild !is ScopedCoroutine) break
                    // Moves to the parent recorded in the job's state, and a null parent ends the
                    // walk.
                    actualChild = (JobState.jobStates.get(actualChild) as CancelHandle?)?.parent
                }
                // No match means another coroutine emitted, and error throws
                // IllegalStateException.
                if (actualChild !== expectedChild) error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actualChild, expected child of $expectedChild.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                // A job counts only when the collect context had one.
                if (expectedChild != null) result++
            } else {
                // A mismatch sets Int.MIN_VALUE, so the total stays negative because later steps
                // add only one each; for example, a mismatch followed by two matches gives
                // Int.MIN_VALUE + 2.
                if (element !== previousChild) result = Int.MIN_VALUE else result++
            }
            result
        }
        1 -> {
            val data = p1 as ReviewFormItemData
            val value = p2 as String
            (target as ReviewPostViewModel).onAction(UpdateTravelInfoCustomValue(data, value))
            Unit
        }
        2 -> {
            (target as FilterViewModel).store.dispatch(ChangeState(p1 as BaseFilter.Filter, p2 as Boolean))
            Unit
        }
        3 -> {
            val position = p1 as Int
            val planId = p2 as String
            val viewModel = target as BookmarkViewModel
            BookmarkViewModel.trackEvent("Bookmark_Plan_List_Undated")
            W_2.i(viewModel).launch(block = RemoveBookmarkRequest(viewModel, position, planId, null))
            Unit
        }
        // toBooking(roomCode, ...)
        4 -> {
            // The cast is needed for the call below, and its generic parameter types are not
            // checked at runtime.
            target as Function2<String, String?, Unit>
            target.invoke(p1 as String, p2 as String?)
            Unit
        }
        else -> {
            (target as Context)
            // The arguments are swapped here: p2 is the String and p1 the Location.
            NavigationHelper.showLocation(target, p2 as String, p1 as Location)
            Unit
        }
    }
}
