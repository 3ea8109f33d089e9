package app.function

import app.web.SearchRequest
import app.web.SearchRequestFunction

/**
 * Delegates [apply] to the wrapped [producer].
 */
class FunctionAdapter2(val producer: (SearchRequest) -> Any?) : SearchRequestFunction {
    /**
     * Returns whatever the producer returns, including null, without changes.
     */
    override fun apply(request: SearchRequest): Any? = producer(request)
}
