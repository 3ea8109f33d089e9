/*
 * Calls b on the given repository and suspends until it returns.
 */
package app.review.ui

import X.s5_2

private class LoadSuspendLambda(private val repository: s5_2) {
    suspend operator fun invoke() {
        repository.b()
    }
}
