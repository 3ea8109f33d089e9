/*
 * Builds a BookingStatus2 from the view context, cluster manager, three x1_2 values, scope and
 * locator, then publishes it through stateHolder.
 */
package app.overlay

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x1_2
import clustering.ClusterManager
import concurrency.TaskScope
import concurrency.suspendForever
import location.Locator

internal class ContentLoadLambda(
    private val context: Context,
    private val cluster: ClusterManager,
    private val first: x1_2<*>,
    private val second: x1_2<*>,
    private val third: x1_2<*>,
    private val stateHolder: MutableState<Any?>,
) {
    /**
     * Returns Nothing, so it never completes normally. The state must be published before
     * suspendForever, or it would never be set.
     */
    suspend operator fun invoke(scope: TaskScope, locator: Locator): Nothing {
        val state = BookingStatus2(context, scope, locator, cluster, first, second, third)
        stateHolder.value = state
        suspendForever()
    }
}
