/*
 * Suspend extension on CoroutineScope whose body just calls repository.b.
 */
package app.review.ui2

import X.s5_2
import kotlinx.coroutines.CoroutineScope

class ReviewFetchSuspendAction(private val repository: s5_2) {
    suspend fun CoroutineScope.invoke() {
        repository.b()
    }
}
