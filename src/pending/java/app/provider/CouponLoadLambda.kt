/*
 * Wraps a call to S_2.j with the held owner and 0 as a suspend lambda.
 */
package app.provider

import F.S_2
import kotlinx.coroutines.CoroutineScope

class CouponLoadLambda(val owner: S_2,) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        S_2.j(owner, 0)
    }

}
