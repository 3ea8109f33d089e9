/*
 * Has the held FlowTransformer emit null and returns whatever that emit call yields.
 */
package app.provider

import app.search.filter2.FlowTransformer

internal class PredicateLambda(private val transformer: FlowTransformer) {
    suspend fun invokeSuspend(): Any? = transformer.emit(null)
}
