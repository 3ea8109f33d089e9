package app.provider

/**
 * Suspend block that ignores its arguments.
 */
class ListSinkLambda : suspend (Any?, List<*>?) -> Unit {
    /**
     * Either argument may be null; nothing is read, so nothing fails.
     */
    override suspend operator fun invoke(value: Any?, list: List<*>?) {
        // no-op
    }
}
