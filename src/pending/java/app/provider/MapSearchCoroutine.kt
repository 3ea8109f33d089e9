/*
 * Starts a map result load from an idle map: with search enabled, results present and a search
 * type set, an IdleState records the camera position through onMapState and launches
 * MapLoadCoroutine; other states do nothing.
 */
package app.provider

import app.collections.BookmarkList
import app.map.compose.MapController
import jp.co.valvilio.travel.andro.search.data.SearchType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MapSearchCoroutine(
    private val enabled: Boolean,
    private val results: BookmarkList,
    private val searchType: SearchType?,
    private val mapState: Marker?,
    private val onMapState: (CameraIdle) -> Unit,
    private val mapController: MapController,
    private val coroutineScope: CoroutineScope,
) {
    suspend fun run() {
        if (!enabled || results.isEmpty() || searchType == null) return
        // The cast throws if mapState is null or not a LoadedMarker.
        when (mapState as LoadedMarker) {
            is IdleState -> {
                val idle = CameraIdle(mapController.currentPosition())
                onMapState(idle)
                coroutineScope.launch(
                    block = MapLoadCoroutine(results, searchType, mapController)
                )
            }
            is CameraIdle,
            is MarkerSelected -> Unit
        }
    }
}
