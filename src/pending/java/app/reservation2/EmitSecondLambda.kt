/*
 * Emits BookmarkActionState.Idle into the given flow collector, one value per invoke.
 */
package app.reservation2

import kotlinx.coroutines.flow.FlowCollector

class EmitSecondLambda {

    suspend operator fun invoke(collector: FlowCollector<BookmarkActionState>) {
        collector.emit(BookmarkActionState.Idle)
    }
}
