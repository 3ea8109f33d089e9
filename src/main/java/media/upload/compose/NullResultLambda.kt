/*
 * A shared function object that ignores its argument and always returns null.
 */
package media.upload.compose

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = null
}
