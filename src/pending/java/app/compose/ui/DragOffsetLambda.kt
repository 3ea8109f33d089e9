/*
 * One class with two behaviours chosen by kind. Each secondary constructor fixes the kind and the
 * type of holder, and invoke casts arg and holder to match.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.e1_2
import app.animation.FilterCombiner
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToLong

/**
 * Kind 0 scales an offset and stores it in a state when it changed.
 * Kind 1 handles a frame time for a [FilterCombiner].
 */
class DragOffsetLambda private constructor(
    val kind: Int,
    val scale: Float,
    val holder: Any
) : Lambda<Unit>(1), (Any?) -> Unit {

    constructor(scale: Float, offsetState: MutableState<s0.d_2>) : this(0, scale, offsetState)

    constructor(combiner: FilterCombiner, scale: Float) : this(1, scale, combiner)

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Both coordinates are multiplied by scale. For example, (3, 4) with scale 2
                // becomes (6, 8). The state is written only when a coordinate differs, so equal
                // results cause no write.
                val packed = (arg as s0.d_2).a
                val ax = s0.d_2.d(packed) * scale
                val ay = s0.d_2.b(packed) * scale
                @Suppress("UNCHECKED_CAST")
                val h = holder as MutableState<s0.d_2>
                if (s0.d_2.d(h.value.a) != ax || s0.d_2.b(h.value.a) != ay) {
                    h.value = s0.d_2(t6.a_2.b(ax, ay))
                }
            }
            else -> {
                // In kind 1, arg must be a Number. Frames do nothing while the combiner is paused.
                val time = (arg as Number).toLong()
                val h = holder as FilterCombiner
                if (!h.isPaused()) {
                    val startTime = h.startTimeState as e1_2
                    // Long.MIN_VALUE marks a start time that was not set yet
                    if (startTime.p() == Long.MIN_VALUE) {
                        startTime.q(time)
                        h.stateHolder.runningState.value = true
                    }
                    var rawDelta = time - startTime.p()
                    val s = scale
                    // A nonzero scale divides the elapsed time. For example, 1000 with scale 0.5
                    // gives 2000. A zero scale leaves the time unscaled and passes true to
                    // onFrame.
                    if (s != 0f) {
                        rawDelta = (rawDelta.toDouble() / s.toDouble()).roundToLong()
                    }
                    h.updatePlayTime(rawDelta)
                    h.onFrame(s == 0f, rawDelta)
                }
            }
        }
    }
}
