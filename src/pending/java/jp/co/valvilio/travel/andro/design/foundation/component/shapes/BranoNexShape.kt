package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import android.graphics.Path
import android.graphics.RectF
import j1.m_2
import t0.H_2
import t0.K_2
import t0.V
import t0.h_2
import t0.l_2

// 左侧两角为圆角、右侧为斜边的形状
val BranoNexShape: V = object : V {
    override fun createOutline_Pq9zytI(size: Long, layoutDirection: m_2, density: j1.c_2): K_2 {
        val screenDensity = Resources.getSystem().displayMetrics.density
        val notchWidthPx = 7f * screenDensity
        val rectBtmPx = 4f * screenDensity

        val path: h_2 = l_2.a()
        path.g(0f, rectBtmPx)
        val diameter = 2 * rectBtmPx
        // path.b is a RectF created on first use and shared by both arcs. The arcs go straight
        // onto the platform path a.
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(0f, 0f, diameter, diameter)
        val androidPath: Path = path.a
        androidPath.arcTo(path.b!!, 180f, 90f, false)

        val width = Float.fromBits((size shr 32).toInt())
        // The top edge runs notchWidthPx past width, so the top-right point lies outside the
        // bounds and the right side slants back to (width, height).
        path.f(width + notchWidthPx, 0f)
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        path.f(width, height)
        path.f(rectBtmPx, height)

        val arcTop = height - diameter
        if (path.b == null) {
            path.b = RectF()
        }
        path.b!!.set(0f, arcTop, diameter, height)
        // forceMoveTo false joins this arc to the bottom edge with a line rather than starting a
        // new contour.
        androidPath.arcTo(path.b!!, 90f, 90f, false)
        path.d()

        return H_2(path)
    }

    override fun toString(): String {
        return "BranoNexShape"
    }
}
