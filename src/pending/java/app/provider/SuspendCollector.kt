/*
 * Suspending callable that runs b() on its source when invoked.
 */
package app.provider

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class SuspendCollector(
    val source: s5_2,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        source.b()
    }
}
