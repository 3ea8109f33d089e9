/*
 * Suspend block that collects a snapshot flow into the view model when the target is another user.
 * For the own review page it does nothing.
 */
package app.review.ui

import androidx.compose.runtime.snapshotFlow
import app.drawable.FlowCollectorAdapter
import F.S_2
import kotlinx.coroutines.CoroutineScope
import navargs.EventTarget
import navargs.MyReviewPageRoute
import navargs.OtherUser

class CollectStateLambda(
    private val sourceState: EventTarget,
    private val eventHandler: S_2,
    private val viewModel: UserProfileViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (sourceState) {
            MyReviewPageRoute -> {}
            is OtherUser -> {
                // collect suspends until the snapshot flow ends, so this block runs until its
                // scope is cancelled.
                snapshotFlow(BookingStatus2(eventHandler, 3)).collect(FlowCollectorAdapter(viewModel, 2))
            }
        }
    }
}
