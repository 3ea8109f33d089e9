/*
 * Starts a fling on the zoom state: it reads the tracked velocity, then launches parallel child
 * animations that decay each axis with nonzero velocity and return a scale below 1 to 1.
 */
package app.zoom

import coroutines.LaunchScope
import coroutines.launchChild
import motion.OffsetMath
import app.maps.util.MapsUtils

class FlingLauncher(private val owner: ZoomState) {
    suspend fun LaunchScope.fling() {
        val offset = owner.velocityTracker.clampPacked(MapsUtils.packFloatPair(Float.MAX_VALUE, Float.MAX_VALUE))
        with(owner) {
            if (OffsetMath.getX(offset) != 0f) {
                launchChild {
                    x.animateDecay(OffsetMath.getX(offset), spec)
                }
            }
            if (OffsetMath.getY(offset) != 0f) {
                launchChild {
                    y.animateDecay(OffsetMath.getY(offset), spec)
                }
            }
            // Scale under 1 is pulled back to 1 even when neither axis has any velocity.
            if (scale.value < 1f) {
                launchChild {
                    scale.animateTo(1f)
                }
            }
        }
    }
}
