/*
 * Creates a cluster renderer for a map handle and starts a coroutine in the given scope that
 * collects tooltip-visibility changes with it. Then it stores the same renderer in the shared
 * state.
 */
package app.overlay

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import cluster.ClusterRenderer
import dispatch.MapRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import maps.GoogleMapHandle

class SearchLaunchLambda(private val context: Context, private val state: MutableState<ClusterRenderer?>, private val firstLaunchFlag: State<Boolean?>, private val tooltipFlag: State<Boolean?>, private val repository: MapRepository, private val dismissFlag: State<Boolean?>) {
    suspend operator fun invoke(scope: CoroutineScope, search: GoogleMapHandle) {
        val clusterRenderer = ClusterRenderer(context, search)
        // A separate child coroutine does the collecting, so invoke returns without waiting for
        // it.
        scope.launch {
            TooltipFlowCollector(
                firstLaunchFlag,
                tooltipFlag,
                repository,
                context,
                search,
                clusterRenderer,
                dismissFlag,
            ).run(this)
        }
        state.value = clusterRenderer
    }
}
