/*
 * After each composition, builds a snapshot from scope.a.H_4(); while start or end is null both
 * receive it, and after that each snapshot goes to channel.o.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.runtime.MutableState
import app.motion.m0_2
import app.motion.v_2
import ye.n_2

class BusProviderPinSideEffect(
    private val scope: v_2,
    private val start: MutableState<m0_2?>,
    private val end: MutableState<m0_2?>,
    private val channel: n_2,
) : () -> Unit {
    override fun invoke() {
        val snapshot = m0_2(scope.a.H_4())
        // Once both states are initialised, later snapshots go through the channel
        if (start.value != null && end.value != null) {
            channel.o(snapshot)
            return
        }
        start.value = snapshot
        // End holds the very same snapshot object as start.
        end.value = start.value
    }
}
