/*
 * Builds a map marker renderer from the context, map handle and a given cluster renderer, and
 * stores it in a mutable state.
 */
package app.overlay

import android.content.Context
import androidx.compose.runtime.MutableState
import cluster.ClusterRenderer
import dispatch.MapMarkerRenderer
import kotlinx.coroutines.CoroutineScope
import maps.GoogleMapHandle

class SearchStateLambda(private val context: Context, private val clusterRenderer: ClusterRenderer, private val state: MutableState<MapMarkerRenderer?>) {
    suspend operator fun invoke(scope: CoroutineScope, search: GoogleMapHandle) {
        MapMarkerRenderer.Companion
        state.value = MapMarkerRenderer(context, search, clusterRenderer)
    }
}
