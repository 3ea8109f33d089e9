/*
 * Runs an AnimateToTargetLambda inside a fresh coroutineScope, so invoke returns only after every
 * coroutine that step launches has finished.
 */
package app.animation

import kotlinx.coroutines.coroutineScope

class AnimateLaunchLambda(
    private val target: Any?,
    private val to: Any?,
    private val animation: AnimationController,
    private val animatable: FilterCombiner,
    private val fraction: Float
) : suspend () -> Unit {
    override suspend fun invoke() {
        coroutineScope(AnimateToTargetLambda(target, to, animation, animatable, fraction))
    }
}
