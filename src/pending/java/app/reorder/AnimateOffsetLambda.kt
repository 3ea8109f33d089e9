/*
 * Each step runs in order within one suspending call on the controller's state.
 */
package app.reorder

import app.animation.AnimationSpecs
import app.coroutines.LaunchScope
import app.geometry.PointValue

/**
 * Snaps [ReorderController.animatable] to [offset], springs it back to zero
 * and then clears [ReorderController.holder].
 */
internal class AnimateOffsetLambda(
    private val owner: ReorderController,
    private val offset: Long,
) : suspend (LaunchScope) -> Unit {
    override suspend operator fun invoke(scope: LaunchScope) {
        // The local name shadows the constructor value, which is read back as this.offset.
        val offset = owner.animatable
        offset.snapTo(targetValue = PointValue(packedValue = this.offset))
        // Packs 0.5f into both 32-bit halves, one per coordinate.
        val vis = AnimationSpecs.spring(
            1,
            PointValue(
                packedValue = ((0.5f.toRawBits()
                    .toLong() and 4294967295L) or (0.5f.toRawBits().toLong() shl 32)),
            ),
        )
        offset.animateTo(targetValue = PointValue(packedValue = 0L), animationSpec = vis)
        // Reached only after animateTo returns, so holder stays set while the spring runs.
        owner.holder.value = null
    }
}
