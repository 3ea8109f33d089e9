/*
 * Performs two unrelated jobs selected by kind. Kind 0 emits a time check. Any other kind forwards
 * an offset from a node chosen by kind: v.z_2 for 1, v.D_2 otherwise.
 */
package app.provider

import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.FlowCollector

class TimedFilterCollector(private val kind: Int, private val receiver: Any) {
    suspend operator fun invoke(first: Any, second: Any) {
        when (kind) {
            // Emits whether at least the threshold has passed since the given epoch millis.
            0 -> {
                val collector = first as FlowCollector<Boolean>
                val time = Instant.ofEpochMilli((second as Number).toLong())
                val info = receiver as ReservationPageInfo
                // Example: 10 minutes elapsed against a 5-minute threshold emits true, and an
                // exactly equal duration also emits true.
                collector.emit(Duration.between(time, info.clock.instant()) >= info.threshold)
            }
            else -> {
                val scope = first as z.y0_2
                val offset = (second as s0.a_2).a
                val node: v.j = if (kind == 1) receiver as v.z_2 else receiver as v.D_2
                // Nothing is forwarded unless node.x is set and node.t is non-null.
                if (node.x) {
                    val interactionSource = node.t
                    if (interactionSource != null) {
                        we.F_2.c(v.d_2(scope, offset, interactionSource, node, null))
                    }
                }
            }
        }
    }
}
