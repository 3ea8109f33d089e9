/*
 * Invoking it suspends until the sheet controller's awaitAction returns; the given scope is
 * unused.
 */
package app.flows

import app.sheet.SheetController
import kotlinx.coroutines.CoroutineScope

internal class SuspendRetryLambda(private val coroutineRunner: SheetController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coroutineRunner.awaitAction()
    }
}
