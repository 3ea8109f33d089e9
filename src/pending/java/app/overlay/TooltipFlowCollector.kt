/*
 * Turns the first-launch and tooltip states into a snapshot flow and hands each emitted value to a
 * tooltip collector, which also gets the map, renderer, repository and dismiss state.
 */
package app.overlay

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import cluster.ClusterRenderer
import dispatch.MapRepository
import kotlinx.coroutines.CoroutineScope
import maps.GoogleMapHandle

class TooltipFlowCollector(private val firstLaunchFlag: State<Boolean?>, private val tooltipFlag: State<Boolean?>, private val repository: MapRepository, private val context: Context, private val search: GoogleMapHandle, private val clusterRenderer: ClusterRenderer, private val dismissFlag: State<Boolean?>) {
    suspend fun run(scope: CoroutineScope) {
        // Kind 0 yields false until either state becomes non-null; snapshotFlow emits only when
        // that result changes.
        val flow = snapshotFlow(TooltipVisibilityCondition(firstLaunchFlag, tooltipFlag, 0))
        flow.collect(TooltipCollector(repository, context, scope, search, clusterRenderer, dismissFlag, firstLaunchFlag, tooltipFlag))
    }
}
