/*
 * Passes exactly one action to processAction on each run, checking the branches in order so that
 * the first match wins. Gesture mode overrides everything else, and MapAction is the fallback.
 */
package app.provider

import androidx.compose.runtime.State
import app.map.compose.MapMode
import kotlinx.coroutines.CoroutineScope

internal class InfoHintEstimator(
    private val gestureMode: Boolean,
    private val processAction: (MapFabAction) -> Unit,
    private val gestureCamera: E8.i_2,
    private val previousAction: MapFabAction?,
    private val reloadTriggered: State<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            gestureMode -> processAction(LoadingState2())

            // All three conditions must hold, e.g. with reload set and GESTURE mode but a zoom of
            // 13.5, control moves on to the next check.
            reloadTriggered.value &&
                    gestureCamera.mapMode.value == MapMode.GESTURE &&
                    gestureCamera.position.zoom >= 14.0f -> {
                processAction(SearchThisArea())
            }

            previousAction == SearchThisArea() && gestureCamera.position.zoom >= 14.0f -> processAction(SearchThisArea())

            else -> processAction(MapAction)
        }
    }
}
