package app.review.ui

import app.review.compose.NoneAction
import ze.K0_2

/**
 * Emits NoneAction into sink each time it is invoked.
 */
private class EmitEventLambda(private val sink: K0_2) {
    suspend operator fun invoke() {
        sink.emit(NoneAction)
    }
}
