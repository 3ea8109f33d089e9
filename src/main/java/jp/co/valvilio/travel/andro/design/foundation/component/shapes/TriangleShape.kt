/*
 * Two triangle outlines for Compose that fill their bounds, one pointing up and one pointing down.
 * Both ignore layout direction and density, so each triangle only stretches with the size it is
 * given.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

val TriangleShapeUp: Shape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(
            path = Path()
                .apply {
                    // Apex at top centre, base on the bottom edge: a 16×8 size gives vertices
                    // (8,0), (0,8) and (16,8).
                    moveTo(size.width / 2f, 0f)
                    lineTo(0f, size.height)
                    lineTo(size.width, size.height)
                    close()
                }
        )
    }

    override fun toString(): String = "TriangleShapeUp"
}

val TriangleShapeDown: Shape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        return Outline.Generic(
            path = Path()
                .apply {
                    // Base on the top edge, apex at bottom centre: a 16×8 size gives (0,0), (8,8)
                    // and (16,0).
                    moveTo(0f, 0f)
                    lineTo(size.width / 2, size.height)
                    lineTo(size.width, 0f)
                    close()
                }
        )
    }

    override fun toString(): String = "TriangleShapeDown"
}
