/*
 * A graphics-layer block that applies one scale factor equally to both axes.
 */
package app.gallery.ui

import androidx.compose.ui.graphics.GraphicsLayerScope

class ScaleLayerBlock(
    private val scale: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale
        scope.scaleY = scale
    }
}
