/*
 * Forwards the given list state and the value 0 to F.S_2.j.
 */
package app.provider

suspend fun loadStateSuspendLambda(lazyListState: F.S_2) {
    F.S_2.j(lazyListState, 0)
}
