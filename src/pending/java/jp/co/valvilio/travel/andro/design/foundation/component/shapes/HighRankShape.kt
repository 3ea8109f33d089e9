package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import j1.m_2
import t0.H_2
import t0.K_2
import t0.V
import t0.h_2
import t0.l_2

// 左右两侧各带一个向内的 V 形缺口的丝带形状
val HighRankShape: V = object : V {
    override fun createOutline_Pq9zytI(size: Long, layoutDirection: m_2, density: j1.c_2): K_2 {
        val screenDensity = Resources.getSystem().displayMetrics.density
        val triangleWidthPx = 5f * screenDensity

        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val path: h_2 = l_2.a()
        // With no initial move the path starts at (0, 0). Each side cuts a 5 dp notch inward at
        // mid-height.
        path.f(width, 0f)
        path.f(width - triangleWidthPx, height / 2)
        path.f(width, height)
        path.f(0f, height)
        path.f(triangleWidthPx, height / 2)
        path.d()

        return H_2(path)
    }

    override fun toString(): String {
        return "HighRankShape"
    }
}
