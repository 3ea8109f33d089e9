/*
 * Provides three shared (Any?) -> Any? instances; invoke returns null for every caseIndex, so the
 * three companion objects behave identically.
 */
package app.search.filter

/**
 * Callbacks that ignore their argument and always return null.
 */
class NullResultLambda private constructor(private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> null
            1 -> null
            else -> null
        }
    }

    companion object {
        val LAMBDA_ZERO = NullResultLambda(0)
        val LAMBDA_ONE = NullResultLambda(1)
        val LAMBDA_TWO = NullResultLambda(2)
    }
}
