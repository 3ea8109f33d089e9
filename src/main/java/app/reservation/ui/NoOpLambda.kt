/*
 * A one-argument function object whose invoke returns null for every variant, so FIRST and SECOND
 * differ only in their stored variant.
 */
package app.reservation.ui

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int, val variant: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> null
        else -> null
    }

    companion object {
        @JvmField
        val FIRST = NoOpLambda(1, 0)

        @JvmField
        val SECOND = NoOpLambda(1, 1)
    }
}
