/*
 * Passes a ProviderFactory over the store to h, then collects the result with collectLatest, so
 * each emission makes TitleUpdateLambda post the field's current text.
 */
package app.postreview

internal class LoadThenUpdateLambda(
    private val store: textfield.TextFieldState,
    private val sink: ReviewPostViewModel,
) : suspend (coroutine.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: coroutine.CoroutineScope) {
        val navHostController = androidx.compose.runtime.i1_2.h(ProviderFactory(store, 1))
        flow.FlowUtils.collectLatest(navHostController, TitleUpdateLambda(store, sink))
    }
}
