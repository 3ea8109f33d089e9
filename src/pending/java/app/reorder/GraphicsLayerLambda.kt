package app.reorder

import app.geometry.PointValue
import app.graphics.LayerScope

/**
 * Translates the layer along one axis, by the drag offset for kinds 0 and 1
 * and by the animated offset otherwise.
 */
internal class GraphicsLayerLambda(
    private val kind: Int,
    private val owner: ScrollAreaState,
) : Function1<LayerScope, Unit> {
    override fun invoke(scope: LayerScope) {
        // Kinds 0 and 2 move along x; kind 1 and every other kind move along y.
        when (kind) {
            0 -> scope.translationX = PointValue.x(packedValue = owner.dragOffset())
            1 -> scope.translationY = PointValue.y(packedValue = owner.dragOffset())
            // Any kind above 1 reads the animatable, which must hold a PointValue or the cast
            // throws.
            2 -> scope.translationX = PointValue.x(
                packedValue = (owner.offsetAnimatable.value() as PointValue).packedValue,
            )

            else -> scope.translationY = PointValue.y(
                packedValue = (owner.offsetAnimatable.value() as PointValue).packedValue,
            )
        }
    }
}
