package app.provider

import kotlinx.coroutines.CoroutineScope

/**
 * Requests more data while the loaded list holds at most 90 entries and fewer than the threshold.
 */
class ListSizeCheckLambda(
    private val state: RoomMarker,
    private val threshold: Int,
    private val onLoadMore: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Loading and empty lists never request more.
        when (state) {
            is LoadingRoomList, is EmptyRoomList -> {
            }
            is LoadedRoomList -> {
                val count = state.providers.size
                // Both bounds must hold. With threshold 100 and 95 loaded, the 90 cap stops it;
                // with threshold 20 and 20 loaded, it stops too.
                if (count <= 90 && count < threshold) {
                    onLoadMore.invoke()
                }
            }
        }
    }
}
