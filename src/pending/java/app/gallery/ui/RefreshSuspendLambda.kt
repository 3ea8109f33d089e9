/*
 * Calls resetAll on the held ZoomState each time the suspend invoke runs.
 */
package app.gallery.ui

import Se.ZoomState
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val state: ZoomState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.resetAll()
    }
}
