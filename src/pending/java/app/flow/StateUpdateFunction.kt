package app.flow

import androidx.compose.runtime.g1_2
import app.map.compose.MapPropertyStates
import app.map.compose.MarkerNode
import app.map.compose.SaveableMapState
import com.google.android.gms.maps.model.LatLng
import contextelements.ThreadLocalElement
import kotlinx.coroutines.ThreadContextElement
import geometry.PackedOffset
import kotlin.coroutines.CoroutineContext
import mapmodel.MarkerIcon
import scopes.ThreadState

/**
 * Two-argument lambdas selected by [kind]: coroutine context folds, a saver, and the update
 * lambdas that push values into map listener states and marker nodes.
 */
class StateUpdateFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each kind expects fixed argument types, and a mismatch throws ClassCastException. Kinds 0 to
     * 3 return the fold accumulator; the other kinds return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Counts the elements of a context.
        0 -> (p1 as Int) + 1
        // Counts the thread context elements; a count of 0 is replaced by the element itself.
        1 -> {
            var countOrElement = p1
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                // After the first element the accumulator holds that element, not an Int, so it
                // counts as 1. Starting from 0, one element gives the element, two give 2 and
                // three give 3.
                val count = (p1 as? Int) ?: 1
                countOrElement = if (count == 0) element else count + 1
            }
            countOrElement
        }
        // Finds the first thread context element.
        2 -> {
            var found = p1 as ThreadContextElement<*>?
            val element = p2 as CoroutineContext.Element
            if (found == null) {
                // Only the first thread context element is kept; later ones pass through
                // unchanged.
                found = element as? ThreadContextElement<*>
            }
            found
        }
        // Updates each thread context element and records it with its previous value.
        3 -> {
            val state = p1 as ThreadState
            val element = p2 as CoroutineContext.Element
            if (element is ThreadContextElement<*>) {
                val contextElement = element as ThreadLocalElement
                // The value returned here is stored next to its element, so values[i] always
                // belongs to elements[i].
                val oldValue = contextElement.updateThreadContext(state.context)
                val index = state.index
                // Both arrays must have room for every thread context element in the context, or
                // this write goes out of bounds.
                state.values[index] = oldValue
                state.index = index + 1
                state.elements[index] = contextElement as ThreadContextElement<Any?>
            }
            state
        }
        // Saver: returns the value to save.
        4 -> (p2 as SaveableMapState).saveValue()
        // Listener updates: store the new callback in the matching state.
        5 -> {
            ((p1 as MapPropertyStates).dragListener as g1_2<Any?>).value = p2
            Unit
        }
        6 -> {
            ((p1 as MapPropertyStates).dragEndListener as g1_2<Any?>).value = p2
            Unit
        }
        7 -> {
            ((p1 as MapPropertyStates).cameraMoveListener as g1_2<Any?>).value = p2
            Unit
        }
        8 -> {
            ((p1 as MapPropertyStates).cameraIdleListener as g1_2<Any?>).value = p2
            Unit
        }
        9 -> {
            ((p1 as MapPropertyStates).poiClickListener as g1_2<Any?>).value = p2
            Unit
        }
        10 -> {
            ((p1 as MapPropertyStates).clickListener as g1_2<Any?>).value = p2
            Unit
        }
        11 -> {
            ((p1 as MapPropertyStates).longClickListener as g1_2<Any?>).value = p2
            Unit
        }
        12 -> {
            ((p1 as MapPropertyStates).infoWindowClickListener as g1_2<Any?>).value = p2
            Unit
        }
        13 -> {
            ((p1 as MapPropertyStates).infoWindowCloseListener as g1_2<Any?>).value = p2
            Unit
        }
        14 -> {
            ((p1 as MapPropertyStates).infoWindowLongClickListener as g1_2<Any?>).value = p2
            Unit
        }
        15 -> {
            ((p1 as MapPropertyStates).dragStartListener as g1_2<Any?>).value = p2
            Unit
        }
        // Marker updates: apply the new value to the node's marker.
        16 -> {
            (p1 as MarkerNode).infoWindowContent = p2 as Function3<Any?, Any?, Any?, Unit>?
            Unit
        }
        17 -> {
            (p1 as MarkerNode).marker.setAlpha(p2 as Float)
            Unit
        }
        18 -> {
            val node = p1 as MarkerNode
            val anchor = p2 as PackedOffset
            // The x and y of the anchor are packed into one value and unpacked here.
            node.marker.setAnchor(PackedOffset.xOf(anchor.packedValue), PackedOffset.yOf(anchor.packedValue))
            Unit
        }
        19 -> {
            (p1 as MarkerNode).marker.setDraggable(p2 as Boolean)
            Unit
        }
        20 -> {
            (p1 as MarkerNode).marker.setFlat(p2 as Boolean)
            Unit
        }
        21 -> {
            (p1 as MarkerNode).marker.setIcon(p2 as MarkerIcon?)
            Unit
        }
        22 -> {
            val node = p1 as MarkerNode
            val anchor = p2 as PackedOffset
            node.marker.setInfoWindowAnchor(PackedOffset.xOf(anchor.packedValue), PackedOffset.yOf(anchor.packedValue))
            Unit
        }
        23 -> {
            (p1 as MarkerNode).marker.setPosition(p2 as LatLng)
            Unit
        }
        24 -> {
            (p1 as MarkerNode).marker.setRotation(p2 as Float)
            Unit
        }
        25 -> {
            val node = p1 as MarkerNode
            // The snippet is set before the check below, so a shown window displays the new text.
            node.marker.setSnippet(p2 as String?)
            val marker = node.marker
            // Refresh an open info window so it shows the new text.
            if (marker.isInfoWindowShown()) {
                marker.showInfoWindow()
            }
            Unit
        }
        26 -> {
            (p1 as MarkerNode).marker.setTag(p2)
            Unit
        }
        27 -> {
            val node = p1 as MarkerNode
            node.marker.setTitle(p2 as String?)
            val marker = node.marker
            // Refresh an open info window so it shows the new text.
            if (marker.isInfoWindowShown()) {
                marker.showInfoWindow()
            }
            Unit
        }
        28 -> {
            (p1 as MarkerNode).marker.setVisible(p2 as Boolean)
            Unit
        }
        else -> {
            (p1 as MarkerNode).marker.setZIndex(p2 as Float)
            Unit
        }
    }
}
