/*
 * Calls onCollect for the current value of resultData and for each later differing value,
 * suspending until the calling coroutine is cancelled.
 */
package app.reservation.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

class CollectStateLambda(
    val resultData: State<Any?>,
    val onCollect: () -> Unit,
) {
    suspend operator fun invoke() {
        snapshotFlow(resultData::value)
            .collect {
                onCollect()
            }
    }
}
