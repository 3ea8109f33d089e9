/*
 * When invoked, passes the held listState and zero to S_2.j.
 */
package app.provider

import F.S_2
import we.E_2

class RetryLoopLambda(private val listState: S_2) {
    public suspend fun invoke(scope: E_2) {
        S_2.j(listState, 0)
    }
}
