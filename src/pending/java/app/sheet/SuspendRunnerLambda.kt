/*
 * Suspends until the held SheetState's animateToTarget returns.
 */
package app.sheet

class SuspendRunnerLambda(private val manager: SheetState) {
    suspend fun invoke() {
        manager.animateToTarget()
    }
}
