/*
 * Answers map-controller queries and open/close events by forwarding them to the filters and
 * matchers held in the shared state. canHandle uses the canHandleFilter path for kind 0 and the
 * matcher path for every other kind. onOpen acts only for kind 2, and onClose acts only for kind
 * 1.
 */
package dispatch

import app.map.HotelClusterItem
import mapevents.Callback
import mapevents.Listener
import mapevents.Observer
import mapview.MapController
import matching.MatchResult2

// kind selects which of the state's listeners this handler forwards to
class EventHandler(val state: Airline, val kind: Int) : Listener, Observer, Callback {

    override fun canHandle(key: MapController): Boolean = when (kind) {
        0 -> analyze(key)
        else -> match(key)
    }

    private fun match(key: MapController): Boolean {
        // No matcher means false. A key with no entry passes null to matches, and a value of
        // another type fails the cast.
        val matcher = state.matcher ?: return false
        return matcher.matches(state.matchers.lookup[key] as MatchResult2?)
    }

    private fun analyze(key: MapController): Boolean {
        val canHandle = state.canHandleFilter ?: return false
        val value = state.preview.lookup[key] as HotelClusterItem?
        // Only some filter kinds report a result; the others are treated as not handled
        val handled = when (canHandle.kind) {
            // The Boolean cast throws if the callback returns null or a non-Boolean.
            1, 5 -> canHandle.callback.invoke(value) as Boolean
            else -> {
                // Throws NullPointerException when the key has no preview entry; only the
                // callback's side effect counts.
                canHandle.callback.invoke(value!!)
                false
            }
        }
        return handled
    }

    override fun onOpen(key: MapController) {
        when (kind) {
            // Does nothing when no filter is set; the callback's result is discarded, and a
            // missing entry is passed as null.
            2 -> state.onOpenFilter?.let { it.callback.invoke(state.preview.lookup[key] as HotelClusterItem?) }
            else -> {}
        }
    }

    override fun onClose(key: MapController) {
        when (kind) {
            1 -> state.onCloseFilter?.let { it.callback.invoke(state.preview.lookup[key] as HotelClusterItem?) }
            else -> {}
        }
    }
}
