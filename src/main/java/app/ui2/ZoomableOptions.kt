/*
 * Bundles a zoomable view's gesture settings: tap callbacks, one-finger zoom, edge scroll
 * propagation and an optional shared ZoomState, which ZoomAnimationJob reads onDoubleTap from.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import net.engawapg.lib.zoomable.ScrollGesturePropagation
import net.engawapg.lib.zoomable.ZoomState

data class ZoomableOptions(
    val onTap: (Offset) -> Unit,
    val onDoubleTap: (Offset) -> Unit = {},
    val enableOneFingerZoom: Boolean = true,
    val scrollGesturePropagation: ScrollGesturePropagation = ScrollGesturePropagation.ContentEdge,
    val zoomState: ZoomState?,
)
