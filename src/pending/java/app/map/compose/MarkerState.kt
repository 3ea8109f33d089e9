/*
 * Keeps a marker's position, drag flags and attached map marker in Compose state holders created
 * by i1_2.e, so readers observe updates. Every accessor casts its holder to g1_2 to read or write
 * the value.
 */
package app.map.compose

import androidx.compose.runtime.g1_2
import androidx.compose.runtime.i1_2
import androidx.compose.runtime.l0_2
import app.data.BookmarkSearchUseCase
import app.map.marker.MapController
import com.google.android.gms.maps.model.LatLng

class MarkerState(position: LatLng) {

    val position: l0_2 = i1_2.e(position)

    val isDraggingFlag: l0_2 = i1_2.e(false)

    val dragState: l0_2 = i1_2.e(DragState.END)

    val marker: l0_2 = i1_2.e(null)

    fun currentPosition(): LatLng = (position as g1_2).value as LatLng

    fun setDragState(state: DragState) {
        (dragState as g1_2).value = state
    }

    fun setDragging(dragging: Boolean) {
        (isDraggingFlag as g1_2).value = dragging
    }

    fun setMarker(newMarker: MapController?) {
        // Nothing to do when no marker is held and none is given
        if ((marker as g1_2).value == null && newMarker == null) return
        // Switching between null and a marker is allowed, but replacing one marker with another
        // directly is not. Going from null to m works and from m to null works, but going from m
        // to n throws.
        if ((marker as g1_2).value != null && newMarker != null) {
            throw IllegalStateException("MarkerState may only be associated with one Marker at a time.")
        }
        (marker as g1_2).value = newMarker
    }

    fun setPosition(p: LatLng) {
        (position as g1_2).value = p
    }

    companion object {

        @JvmField
        val SAVER = BookmarkSearchUseCase(
            Dispatcher(23),
            ClickLambda(9)
        )
    }
}
