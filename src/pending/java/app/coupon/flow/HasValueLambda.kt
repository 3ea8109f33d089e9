/*
 * Returns true when a decoded element is present and false for null.
 */
package app.coupon.flow

import decoding.DecodedElement

internal class HasValueLambda {
    suspend operator fun invoke(payload: DecodedElement?): Boolean {
        val flag = payload != null
        return flag
    }
}
