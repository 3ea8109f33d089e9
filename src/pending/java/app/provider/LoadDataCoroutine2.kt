/*
 * Suspending task that passes the stored state and 0 to F.S_2.j and ignores the scope.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

class LoadDataCoroutine2(private val state: F.S_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        F.S_2.j(state, 0)
    }
}
