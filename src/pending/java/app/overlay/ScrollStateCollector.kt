/*
 * Collects LambdaSwitch kind 3 snapshots from owner into a collector built from callback with kind
 * 0.
 */
package app.overlay

import androidx.compose.runtime.snapshotFlow
import app.ui.dispatch.LambdaSwitch

suspend fun ScrollStateCollector(owner: E8.i_2, callback: A8.d_2) {
    snapshotFlow(LambdaSwitch(owner, 3)).collect(CommentSectionKt(callback, 0))
}
