/*
 * Builds AdvancedMarkerOptions from the captured marker settings when invoked, then adds the
 * marker to the map held by markerOptionsHolder and tags it. It returns a MarkerNode that joins
 * the new marker with its MarkerState and callbacks. The position is read from markerState at call
 * time, not at construction. The anchorPacked and snippetPacked Longs are each split into x and y
 * with PackedOffset.
 */
package app.map.compose

import android.view.View
import androidx.compose.runtime.CompositionContext
import app.geometry.PackedOffset
import app.network.headers.FeatureFlags
import com.google.android.gms.maps.model.AdvancedMarkerOptions
import com.google.android.gms.maps.model.PinConfig

/** Adds the marker to the map and wraps it in a [MarkerNode] */
class MarkerCreator(
    val markerState: MarkerState,
    val collisionBehavior: Int,
    val infoWindowView: View?,
    val pinConfig: PinConfig?,
    val title: String?,
    val alpha: Float,
    val anchorPacked: Long,
    val draggable: Boolean,
    val flat: Boolean,
    val snippetPacked: Long,
    val rotation: Float,
    val snippet: String?,
    val id: String?,
    val visible: Boolean,
    val zIndex: Float,
    val markerOptionsHolder: AreaItemLambda?,
    val tag: Any?,
    val compositionContext: CompositionContext,
    val onMarkerClick: Function1<*, *>,
    val onInfoWindowClick: Function1<*, *>,
    val onInfoWindowClose: Function1<*, *>,
    val onInfoWindowLongClick: Function1<*, *>,
    val infoWindowContent: Function3<*, *, *, *>,
    val infoContentAlt: Function3<*, *, *, *>
) : Function0<Any?> {

    override fun invoke(): Any? {
        val markerOptions = AdvancedMarkerOptions()
        markerOptions.position(markerState.currentPosition())
        markerOptions.r = collisionBehavior
        // A custom view takes precedence over the pin. pinConfig becomes an icon only when
        // infoWindowView is null, and a null pinConfig leaves the icon unset.
        if (infoWindowView != null) {
            markerOptions.s = infoWindowView
        } else {
            pinConfig?.let { markerOptions.g = FeatureFlags.toIcon(it) }
        }
        markerOptions.u = title
        markerOptions.p = alpha
        markerOptions.h = PackedOffset.x(anchorPacked)    //x of the packed offset
        markerOptions.i = PackedOffset.y(anchorPacked)    //y of the packed offset
        markerOptions.j = draggable
        markerOptions.l = flat
        markerOptions.n = PackedOffset.x(snippetPacked)   //x of the packed offset
        markerOptions.o = PackedOffset.y(snippetPacked)   //y of the packed offset
        markerOptions.position(markerState.currentPosition())
        markerOptions.m = rotation
        markerOptions.f = snippet
        markerOptions.e = id
        markerOptions.k = visible
        markerOptions.q = zIndex
        // Throws IllegalStateException when markerOptionsHolder is null, its map is null or
        // addMarker returns null, so no MarkerNode is ever built without a marker.
        val areaItems = markerOptionsHolder?.map?.addMarker(markerOptions)
            ?: throw java.lang.IllegalStateException("Error adding marker")
        areaItems.setTag(tag)

        // The node receives the same markerState, and its map callbacks set or clear that state's
        // marker.
        return MarkerNode(
            compositionContext,
            areaItems,
            markerState,
            onMarkerClick,
            onInfoWindowClick,
            onInfoWindowClose,
            onInfoWindowLongClick,
            infoWindowContent,
            infoContentAlt
        )
    }
}
