package app.accommodation.content

/**
 * Returns null for every input, including null.
 */
object NullLambda : Function1<Any?, Any?> {
    override fun invoke(any: Any?): Any? = null
}
