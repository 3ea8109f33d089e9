/*
 * Groups hotel items into map clusters with the Maps Compose clustering helpers and handles taps
 * on them. A cluster manager is remembered first, then a renderer built from the optional cluster
 * and item composables. An effect keyed on the manager installs the click listeners, and a side
 * effect attaches the renderer after each composition. Clustering is drawn only once both the
 * manager and the renderer exist. Tapping a cluster animates the camera to fit all of its items,
 * while tapping a single item passes it to onMarkerClick.
 */
package app.map.compose2

import app.map.HotelClusterItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.rememberCoroutineScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.Cluster
import app.map.compose.CameraPositionState
import com.google.maps.android.compose.MapsComposeExperimentalApi
import com.google.maps.android.compose.clustering.Clustering
import com.google.maps.android.compose.clustering.rememberClusterManager
import com.google.maps.android.compose.clustering.rememberClusterRenderer
import kotlinx.coroutines.launch

@OptIn(MapsComposeExperimentalApi::class)
@Composable
fun ComposeClusterMarker(
    cameraState: CameraPositionState,
    items: ChipFilterState,
    onMarkerClick: (HotelClusterItem) -> Unit,
    clusterContent: @Composable ((Cluster<HotelClusterItem>) -> Unit)?,
    itemContent: @Composable ((HotelClusterItem) -> Unit)?,
) {
    val scope = rememberCoroutineScope()
    // The manager is nullable, which is why every later use checks it for null.
    val clusterManager = rememberClusterManager<HotelClusterItem>()
    val clusterRenderer = rememberClusterRenderer(clusterContent, itemContent, clusterManager)

    LaunchedEffect(clusterManager) {
        clusterManager?.setOnClusterClickListener { cluster ->
            // Move the camera so that every item of the tapped cluster is visible.
            scope.launch {
                val builder = LatLngBounds.builder()
                for (item in cluster.items) {
                    builder.include(item.position)
                }
                // The 60 is padding in pixels around the bounds, so the outermost markers do not
                // sit on the screen edge.
                val update = CameraUpdateFactory.newLatLngBounds(builder.build(), 60)
                cameraState.animate(update, Int.MAX_VALUE)
            }
            // Returning true consumes the tap, so the default cluster click handling does not also
            // run.
            true
        }
        clusterManager?.setOnClusterItemClickListener { item ->
            onMarkerClick(item)
            true
        }
        clusterManager?.markerCollection
    }

    // Keep the manager drawing with the renderer built from the composable contents.
    SideEffect {
        // The renderer is compared first so the same renderer is not reassigned on every
        // composition.
        if (clusterManager != null && clusterRenderer != null && clusterManager.renderer != clusterRenderer) {
            clusterManager.renderer = clusterRenderer
        }
    }

    if (clusterManager != null && clusterRenderer != null) {
        Clustering(items, clusterManager)
    }
}
