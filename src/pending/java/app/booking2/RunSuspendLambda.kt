package app.booking2

import X.s5_2
import we.E_2

/**
 * Suspending block that calls `b` on [owner].
 */
class RunSuspendLambda(private val owner: s5_2) {
    /**
     * scope is unused; the block only forwards to owner.b().
     */
    suspend operator fun invoke(scope: E_2) {
        owner.b()
    }
}
