/*
 * Invoking a CoroutineScope through this operator calls b on repository.
 */
package app.review.ui2

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class ReviewSuspendAction(private val repository: s5_2) {
    suspend operator fun CoroutineScope.invoke() {
        repository.b()
    }
}
