/*
 * Each call emits NoneAction into the given EventFlow2.
 */
package app.flows

import app.flow.EventFlow2
import app.review.compose.NoneAction

class EmitIdleLambda(private val collector: EventFlow2) {

    suspend operator fun invoke() {
        collector.emit(NoneAction)
    }
}
