/*
 * After suspendOnce returns, offers Unit to the sink and then clears the shared flag, so the flag
 * stays true until the offer is made.
 */
package app.overlay

import channels.BufferedSink
import channels.Sink
import concurrency.TaskScope
import kotlin.jvm.internal.Ref
import scheduling.suspendOnce

internal class ResetFlagLambda(
    private val state: Sink,
    private val flag: Ref.BooleanRef,
) {
    suspend operator fun invoke(scope: TaskScope) {
        suspendOnce()
        val flow = state as BufferedSink
        flow.offer(Unit)
        flag.element = false
    }
}
