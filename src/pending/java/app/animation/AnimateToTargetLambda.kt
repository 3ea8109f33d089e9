/*
 * Applies a value to an animation controller: a changed value resets it and reseeds the combiner,
 * an unchanged one clears the pending job, then it suspends on awaitRun before calling complete.
 */
package app.animation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AnimateToTargetLambda(
    private val from: Any?,
    private val to: Any?,
    private val animation: AnimationController,
    private val animatable: FilterCombiner,
    private val fraction: Float
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (from != to) {
            AnimationController.reset(animation)
        } else {
            animation.pendingJob = null
            // If the value is already shown, there is nothing to do.
            if (animation.valueState.value == from) return
        }
        if (from != to) {
            animatable.setFrom(from)
            animatable.setDuration(0L)
            animation.fromState.value = from
            animatable.setFraction(fraction)
        }
        animation.fraction = fraction
        // An inactive run gets startTime Long.MIN_VALUE; an active one gets a loop launched in
        // scope.
        if (!animation.running.isActive()) {
            animation.startTime = Long.MIN_VALUE
        } else {
            scope.launch(block = AnimateLoopLambda(animation))
        }
        animation.awaitRun()
        animation.complete()
    }
}
