/*
 * A suspending predicate that is true for any non-null argument and otherwise returns the
 * channel's w().
 */
package app.net.stream

import io.ktor.utils.io.E_2
import io.ktor.utils.io.J_2

class ClosedCheckLambda(val channel: J_2) : suspend (Any?) -> Boolean {
    override suspend fun invoke(param: Any?) = param != null || (channel as E_2).w()
}
