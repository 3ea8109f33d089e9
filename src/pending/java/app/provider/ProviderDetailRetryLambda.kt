/*
 * Calls S_2.j with the held repository and 0, ignoring the scope argument.
 */
package app.provider

import F.S_2
import kotlinx.coroutines.CoroutineScope

class ProviderDetailRetryLambda(
    private val repository: S_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        S_2.j(repository, 0)
    }
}
