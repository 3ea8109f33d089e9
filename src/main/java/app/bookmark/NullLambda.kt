/*
 * A one-argument function that ignores its input and returns null; variant does not affect the
 * result.
 */
package app.bookmark

class NullLambda(
    val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = null

    companion object {
        val FIRST = NullLambda(0)
        val SECOND = NullLambda(1)
    }
}
