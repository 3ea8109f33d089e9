package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import j1.m_2
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import app.motion.a_2
import s0.b_2
import t0.H_2
import t0.K_2
import t0.L_2
import t0.V
import t0.h_2
import t0.l_2
import t0.r_2

// 圆角矩形主体，底部中央带三角形指针的气泡形状
val BalloonShape: V = object : V {
    override fun createOutline_Pq9zytI(size: Long, layoutDirection: m_2, density: j1.c_2): K_2 {
        // Sizes use the system display density, not the density argument. At density 2, the
        // triangle is 28 px wide and 18 px tall.
        val screenDensity = Resources.getSystem().displayMetrics.density
        val trianglePaddingPx = 9.0f * screenDensity
        val triangleWidthPx = screenDensity * 14.0f

        // 坐标与尺寸以两个 float 的位打包成 long
        val origin = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        // size packs width as float bits in the high 32 bits and height in the low 32 bits.
        val width = Float.fromBits((size shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt())
        val bodyRect: b_2 = a_2.H(
            origin,
            (height.toRawBits().toLong() and 0xffffffffL) or (width.toRawBits().toLong() shl 32)
        )
        val cornerRadiusPx = 8f * screenDensity
        val cornerDiameterPx = cornerRadiusPx * 2
        val cornerSize =
            (cornerDiameterPx.toRawBits().toLong() shl 32) or (cornerDiameterPx.toRawBits().toLong() and 0xffffffffL)
        val path: h_2 = l_2.a()

        val left = bodyRect.a
        val top = bodyRect.b
        path.c(
            a_2.H((top.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32), cornerSize),
            180.0f,
            90.0f
        )

        val right = bodyRect.c
        val cornerLeft = right - cornerDiameterPx
        path.c(
            a_2.H((top.toRawBits().toLong() and 0xffffffffL) or (cornerLeft.toRawBits().toLong() shl 32), cornerSize),
            270.0f,
            90.0f
        )

        val bottom = bodyRect.d
        // The lower corners end above the triangle band, so the body stops trianglePaddingPx above
        // bottom.
        val cornerTop = bottom - cornerDiameterPx - trianglePaddingPx
        path.c(
            a_2.H((cornerLeft.toRawBits().toLong() shl 32) or (cornerTop.toRawBits().toLong() and 0xffffffffL), cornerSize),
            0.0f,
            90.0f
        )

        // 底部中央的三角形指针
        val middleX = right / 2
        val halfTriangleWidth = triangleWidthPx / 2
        val triangleBaseY = bottom - trianglePaddingPx
        // The triangle runs right to left, joining the lower-right arc to the lower-left one. Its
        // tip touches the full bottom edge. middleX equals the centre only because the body starts
        // at x 0.
        path.f(middleX + halfTriangleWidth, triangleBaseY)
        path.f(middleX, bottom)
        path.f(middleX - halfTriangleWidth, triangleBaseY)

        path.c(
            a_2.H((cornerTop.toRawBits().toLong() and 0xffffffffL) or (left.toRawBits().toLong() shl 32), cornerSize),
            90.0f,
            90.0f
        )

        path.f(left, top)

        return H_2(path)
    }

    override fun toString(): String {
        return "BalloonShape"
    }
}

// 绘制气泡形状的阴影：圆角矩形加底部三角形
fun V.addBalloonShadow_eZhPAX0(size: Long, data: ShadowData, canvas: r_2, paint: L_2) {
    val screenDensity = Resources.getSystem().displayMetrics.density
    // Here 14 dp sets both the triangle's width and its rise. Its tip reaches 14 dp below the size
    // height, so the shadow extends past the bounds.
    val trianglePaddingPx = 14.0f * screenDensity
    val widthBits = (size shr 32).toInt()
    val heightBits = (size and 0xffffffffL).toInt()

    // The density-scaled blur radius is passed for both radius arguments.
    canvas.e(
        0.0f,
        0.0f,
        Float.fromBits(widthBits),
        Float.fromBits(heightBits) - trianglePaddingPx,
        data.getBlurRadius_D9Ej5fM() * screenDensity,
        data.getBlurRadius_D9Ej5fM() * screenDensity,
        paint
    )

    val trianglePath: h_2 = l_2.a()
    val halfTriangleWidth = trianglePaddingPx / 2
    trianglePath.g(Float.fromBits(widthBits) / 2 - halfTriangleWidth, Float.fromBits(heightBits) - trianglePaddingPx)
    trianglePath.f(Float.fromBits(widthBits) / 2, Float.fromBits(heightBits) + trianglePaddingPx)
    trianglePath.f(Float.fromBits(widthBits) / 2 + halfTriangleWidth, Float.fromBits(heightBits) - trianglePaddingPx)
    trianglePath.d()
    canvas.p(trianglePath, paint)
}
