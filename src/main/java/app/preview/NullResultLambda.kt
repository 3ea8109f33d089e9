/*
 * Provides six shared single-argument function objects, differing only in index, whose invoke
 * always returns null.
 */
package app.preview

import kotlin.jvm.internal.Lambda

/** Single-argument lambdas that return null for every variant. */
class NullResultLambda(arity: Int, val index: Int) : Lambda<Any?>(arity),
    Function1<Any?, Any?> {
    companion object {
        @JvmField
        val INSTANCE_0 = NullResultLambda(1, 0)

        @JvmField
        val INSTANCE_1 = NullResultLambda(1, 1)

        @JvmField
        val INSTANCE_2 = NullResultLambda(1, 2)

        @JvmField
        val INSTANCE_3 = NullResultLambda(1, 3)

        @JvmField
        val INSTANCE_4 = NullResultLambda(1, 4)

        @JvmField
        val INSTANCE_5 = NullResultLambda(1, 5)
    }

    /**
     * The argument is never read, so any value, including null, is accepted.
     */
    override fun invoke(p1: Any?): Any? = null
}
