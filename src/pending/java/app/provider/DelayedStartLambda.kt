/*
 * Suspending action that calls the repository's j with zero, ignoring the scope.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class DelayedStartLambda(
    val repository: F.S_2
) {
    suspend fun invoke(scope: CoroutineScope) {
        repository.j(0)
    }
}
