/*
 * Calls b on the held s5_2 object; the scope argument is unused.
 */
package app.provider

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class ProviderDetailRefreshLambda(
    private val refresher: s5_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        refresher.b()
    }
}
