/*
 * Outlines a ribbon with full top and bottom edges, where each side is cut by a V-shaped notch
 * whose point lies 5dp inward at half height. The path has no moveTo, so it starts at (0, 0). At
 * density 3 for 100x30 the points run (100, 0), (85, 15), (100, 30), (0, 30), (15, 15), then close
 * back to the origin.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// 左右两侧各带一个向内的 V 形缺口的丝带形状
val HighRankShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val screenDensity = Resources.getSystem().displayMetrics.density
        val triangleWidthPx = 5f * screenDensity

        val width = size.width
        val height = size.height
        val path = Path()
        path.lineTo(width, 0f)
        path.lineTo(width - triangleWidthPx, height / 2)
        path.lineTo(width, height)
        path.lineTo(0f, height)
        path.lineTo(triangleWidthPx, height / 2)
        path.close()

        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "HighRankShape"
    }
}
