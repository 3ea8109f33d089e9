/*
 * A suspend function object that, when invoked with a scope, calls b on its repository once.
 */
package app.review.ui

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class ReviewRefreshCoroutine(
    private val repository: s5_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.b()
    }
}
