/*
 * Asks the held SearchFlowMapper to emit null and returns whatever that emit call returns.
 */
package app.provider

internal class CollectContinuation4(private val transformer: SearchFlowMapper) {
    suspend fun invokeSuspend(): Any? = transformer.emit(null)
}
