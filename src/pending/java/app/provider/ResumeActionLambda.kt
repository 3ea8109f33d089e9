/*
 * Adapts a suspend coroutine-scope callback to a call of host.b(), ignoring the scope.
 */
package app.provider

import X.s5_2
import kotlinx.coroutines.CoroutineScope

internal class ResumeActionLambda(
    private val host: s5_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.b()
    }
}
