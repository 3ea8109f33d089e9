/*
 * Hands each orientation value to a new AutoRotateCoroutine; collectLatest cancels a rotate call
 * still running when a newer value arrives.
 */
package app.fullscreen.controls

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [OrientationController.orientationState] and applies rotation.
 */
class OrientationCollector(private val owner: OrientationController) {
    suspend fun collect() {
        owner.orientationState.collectLatest { AutoRotateCoroutine(owner).rotate(it) }
    }
}
