/*
 * Suspends, collecting list copies of the state into a collector built from callback.
 */
package app.overlay

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun DerivedStateCollector(stateHolder: State<*>, callback: A8.d_2) {
    snapshotFlow(DerivedStateValue(stateHolder, 0)).collect(CommentSectionKt(callback, 1))
}
