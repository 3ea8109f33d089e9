/*
 * snapshotFlow re-runs the StateSnapshot block and emits whenever state it read changes. That flow
 * and a SnapshotCollector built from all four arguments go to ze.x_2.i.
 */
package app.reservation.ui

import androidx.compose.runtime.snapshotFlow
import app.shared.StateSnapshot
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.FlowCollectorCoroutine(
    state: N.m_2,
    controller: M0.u1_2,
    onChange: (Any?) -> Unit,
    uiState: androidx.compose.runtime.l0_2,
) {
    // 状態の変化を監視して収集する
    ze.x_2.i(
        snapshotFlow(StateSnapshot(state, 3)),
        SnapshotCollector(state, controller, onChange, uiState),
    )
}
