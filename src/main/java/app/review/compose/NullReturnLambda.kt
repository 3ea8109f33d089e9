/*
 * A singleton one-argument function that ignores its input and always returns null.
 */
package app.review.compose

object NullReturnLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
