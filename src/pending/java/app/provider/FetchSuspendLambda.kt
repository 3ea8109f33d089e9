/*
 * A suspending block that ignores its scope and calls b on source.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

private class FetchSuspendLambda(private val source: X.s5_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.b()
    }
}
