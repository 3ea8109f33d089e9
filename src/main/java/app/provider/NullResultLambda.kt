/*
 * Function object that ignores its argument and always returns null; the shared instances differ
 * only in their stored kind.
 */
package app.provider

class NullResultLambda(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? = null

    companion object {
        val DEFAULT_LAMBDA = NullResultLambda(0)
        val SECOND_LAMBDA = NullResultLambda(1)
        val THIRD_LAMBDA = NullResultLambda(2)
        val FOURTH_LAMBDA = NullResultLambda(3)
    }
}
