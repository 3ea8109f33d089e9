package app.ui.dispatch

// Returns null for any argument.
class NoOpLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
    /**
     * The lambda holds no state, so one shared instance serves every caller.
     */
    companion object { val instance = NoOpLambda() }
}
