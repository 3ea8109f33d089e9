/*
 * Holds an added map marker together with its MarkerState and callbacks. As a MapListener, it
 * keeps the state's marker reference in step with map events.
 */
package app.map.compose

import androidx.compose.runtime.CompositionContext
import app.map.marker.MapController

class MarkerNode(
    val compositionContext: CompositionContext,
    val marker: MapController,
    val markerState: MarkerState,
    var onMarkerClick: Function1<*, *>,
    var onInfoWindowClick: Function1<*, *>,
    var onInfoWindowClose: Function1<*, *>,
    var onInfoWindowLongClick: Function1<*, *>,
    var infoWindowContent: Function3<*, *, *, *>,
    var infoContentAlt: Function3<*, *, *, *>
) : MapListener {

    override fun onMapReady() {
        markerState.setMarker(null)
        marker.remove()
    }

    /**
     * Links the marker back to its state. MarkerState.setMarker throws if the state already holds
     * a marker.
     */
    override fun onMapError() {
        markerState.setMarker(marker)
    }

    override fun onMapDestroy() {
        markerState.setMarker(null)
        marker.remove()
    }
}
