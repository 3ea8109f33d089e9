package app.postreview

internal class CategoryLoadLambda(
    private val r: lazylist.LazyListState,
    private val idx: Int,
) : suspend (coroutine.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: coroutine.CoroutineScope) {
        // Calls loadCategory with the given index and a fixed second argument of 0.
        r.loadCategory(idx, 0)
    }
}
