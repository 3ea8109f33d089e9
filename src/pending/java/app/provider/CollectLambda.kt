/*
 * Ignores its scope argument and calls j with 0 on the repository.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

internal class CollectLambda(
    private val repository: F.S_2,
) {
    suspend operator fun invoke(flow: CoroutineScope) {
        repository.j(0)
    }
}
