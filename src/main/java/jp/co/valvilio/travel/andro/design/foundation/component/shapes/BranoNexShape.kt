/*
 * Builds an outline whose left corners are 4dp quarter arcs and whose right side slants from a top
 * edge that overshoots the width by 7dp down to the bottom-right corner at the width. Example at
 * density 2 for 100x40: start at (0, 8), arc to (8, 0), line to (114, 0), then (100, 40), then (8,
 * 40), arc to (0, 32), and close.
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

// 左侧两角为圆角、右侧为斜边的形状
val BranoNexShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val screenDensity = Resources.getSystem().displayMetrics.density
        val notchWidthPx = 7f * screenDensity
        val rectBtmPx = 4f * screenDensity

        val path = Path()
        path.moveTo(0f, rectBtmPx)
        val diameter = 2 * rectBtmPx
        path.arcTo(Rect(0f, 0f, diameter, diameter), 180f, 90f, false)

        val width = size.width
        path.lineTo(width + notchWidthPx, 0f)
        val height = size.height
        path.lineTo(width, height)
        path.lineTo(rectBtmPx, height)

        val arcTop = height - diameter
        path.arcTo(Rect(0f, arcTop, diameter, height), 90f, 90f, false)
        path.close()

        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "BranoNexShape"
    }
}
