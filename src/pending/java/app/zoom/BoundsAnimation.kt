package app.zoom

import app.animation.AnimationSpec2
import coroutines.LaunchScope
import coroutines.launchChild
import geometry.PointValue

/**
 * Animation which applies new pan and scale bounds to the zoomable state.
 *
 * @param startScale new scale to apply, clamped between 1 and the maximum scale
 * @param spec animation spec for offset and scale animation
 */
class BoundsAnimation(
    private val startScale: Float,
    private val owner: ZoomState,
    private val pivot: Long,
    private val spec: AnimationSpec2
) {
    /**
     * @return job of the scale animation
     */
    suspend fun LaunchScope.animate(): Any {
        val maxScale = owner.maxScale
        // coerceIn throws if maxScale is below 1, so the owner's maximum scale must be at least 1.
        val endScale = startScale.coerceIn(1f, maxScale)

        val initialOffset = ZoomState.clampOffset(owner, endScale, pivot, 0L)
        val finalBounds = ZoomState.boundsFor(owner, endScale)

        // The target is clamped into the final bounds so that the bounds applied after the
        // animation already contain the end value.
        val finalOffsetX = PointValue.getX(initialOffset).coerceIn(finalBounds.left, finalBounds.right)
        launchChild {
            // Bounds are lifted while animating and applied once the target is reached
            owner.x.setBounds(null, null)
            owner.x.animateTo(finalOffsetX, spec)
            owner.x.setBounds(finalBounds.left, finalBounds.right)
        }

        val finalOffsetY = PointValue.getY(initialOffset).coerceIn(finalBounds.top, finalBounds.bottom)
        launchChild {
            owner.y.setBounds(null, null)
            owner.y.animateTo(finalOffsetY, spec)
            owner.y.setBounds(finalBounds.top, finalBounds.bottom)
        }

        // Only the scale job is returned; the x and y animations run as separate children and are
        // not part of the returned job.
        return launchChild {
            owner.scale.animateTo(endScale, spec)
        }
    }
}
