/*
 * Wraps a call to b on the held state as a suspend block that takes a CoroutineScope.
 */
package app.provider

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class EventAwaitLambda(
    private val state: s5_2
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        this.state.b()
    }
}
