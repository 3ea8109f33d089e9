/*
 * Handles a double tap on zoomable content. It first passes the tap position to the optional
 * onDoubleTap callback. It then animates the shared ZoomState with a spring toward a toggled
 * scale, centred on that position.
 */
package app.ui2

import androidx.compose.animation.core.spring
import androidx.compose.ui.geometry.Offset
import net.engawapg.lib.zoomable.ZoomState

internal class ZoomAnimationJob(private val options: ZoomableOptions?, private val zoomState: ZoomState) {
    suspend operator fun invoke(zoomLevelPerAnimation: Offset) {
        options?.onDoubleTap?.invoke(zoomLevelPerAnimation)
        val duration = spring<Float>()
        // Toggle between the zoomed-in scale and the default scale
        val zoom = if (zoomState.scale == 1f) {
            2.5f
        } else {
            1f
        }
        zoomState.changeScale(zoom, zoomLevelPerAnimation, duration)
    }
}
