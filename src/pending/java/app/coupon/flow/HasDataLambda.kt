/*
 * Returns true for a non-null value; otherwise it returns the channel's w result.
 */
package app.coupon.flow

import io.ktor.utils.io.E_2
import io.ktor.utils.io.J_2

internal class HasDataLambda(
    private val channel: J_2,
) {
    suspend operator fun invoke(value: Any?): Boolean {
        val data = value != null || (channel as E_2).w()
        return data
    }
}
