/*
 * Provides six shared one-argument function objects whose invoke ignores its argument and returns
 * null; they differ only in the stored index.
 */
package app.review.ui2

import kotlin.jvm.internal.Lambda

internal class PlaceholderLambda(arity: Int, private val index: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
    companion object {
        @JvmField
        val LAMBDA_0 = PlaceholderLambda(1, 0)
        @JvmField
        val LAMBDA_1 = PlaceholderLambda(1, 1)
        @JvmField
        val LAMBDA_2 = PlaceholderLambda(1, 2)
        @JvmField
        val LAMBDA_3 = PlaceholderLambda(1, 3)
        @JvmField
        val LAMBDA_4 = PlaceholderLambda(1, 4)
        @JvmField
        val LAMBDA_5 = PlaceholderLambda(1, 5)
    }
}
