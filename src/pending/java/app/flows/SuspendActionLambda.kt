/*
 * Suspends on the sheet controller's awaitAction when invoked; the coroutine scope argument is
 * ignored.
 */
package app.flows

import app.sheet.SheetController
import kotlinx.coroutines.CoroutineScope

internal class SuspendActionLambda(private val coroutineRunner: SheetController) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        coroutineRunner.awaitAction()
    }
}
