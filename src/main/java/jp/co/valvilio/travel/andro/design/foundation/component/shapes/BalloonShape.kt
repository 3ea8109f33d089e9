/*
 * Describes a speech-balloon outline: a rounded body whose lower corners are raised by a padding
 * strip, with a triangular pointer at the horizontal center that reaches the full height. A Shape
 * extension paints a similar shadow directly onto a Canvas. Both multiply their dp constants by
 * the system display density from Resources.getSystem() rather than by the Density argument.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// 圆角矩形主体，底部中央带三角形指针的气泡形状
val BalloonShape: Shape = object : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val screenDensity = Resources.getSystem().displayMetrics.density
        val trianglePaddingPx = 9.0f * screenDensity
        val triangleWidthPx = screenDensity * 14.0f

        // 坐标与尺寸以两个 float 的位打包成 long
        val origin = Offset(0.0f, 0.0f)
        val width = size.width
        val height = size.height
        val bodyRect: Rect = Rect(
            origin,
            Size(width, height)
        )
        val cornerRadiusPx = 8f * screenDensity
        val cornerDiameterPx = cornerRadiusPx * 2
        val cornerSize =
            Size(cornerDiameterPx, cornerDiameterPx)
        val path: Path = Path()

        val left = bodyRect.left
        val top = bodyRect.top
        path.arcTo(
            Rect(Offset(left, top), cornerSize),
            180.0f,
            90.0f,
            false
        )

        val right = bodyRect.right
        val cornerLeft = right - cornerDiameterPx
        path.arcTo(
            Rect(Offset(cornerLeft, top), cornerSize),
            270.0f,
            90.0f,
            false
        )

        val bottom = bodyRect.bottom
        // The lower corners sit trianglePaddingPx above the bottom to leave room for the pointer.
        // For a 200x100 size at density 2 (padding 18, corner diameter 32), the corner box spans y
        // 50 to 82.
        val cornerTop = bottom - cornerDiameterPx - trianglePaddingPx
        path.arcTo(
            Rect(Offset(cornerLeft, cornerTop), cornerSize),
            0.0f,
            90.0f,
            false
        )

        // 底部中央的三角形指针
        val middleX = right / 2
        val halfTriangleWidth = triangleWidthPx / 2
        val triangleBaseY = bottom - trianglePaddingPx
        // The contour runs clockwise, so the pointer is traced right to left. In that example it
        // goes (114, 82), then the tip (100, 100), then (86, 82). right / 2 is the center only
        // because left is 0.
        path.lineTo(middleX + halfTriangleWidth, triangleBaseY)
        path.lineTo(middleX, bottom)
        path.lineTo(middleX - halfTriangleWidth, triangleBaseY)

        path.arcTo(
            Rect(Offset(left, cornerTop), cornerSize),
            90.0f,
            90.0f,
            false
        )

        path.lineTo(left, top)

        return Outline.Generic(path)
    }

    override fun toString(): String {
        return "BalloonShape"
    }
}

// 绘制气泡形状的阴影：圆角矩形加底部三角形
fun Shape.addBalloonShadow(size: Size, data: ShadowData, canvas: Canvas, paint: Paint) {
    val screenDensity = Resources.getSystem().displayMetrics.density
    // The shadow uses 14dp both as the inset of the rectangle's bottom and as the pointer's base
    // width, unlike the outline's 9dp padding.
    val trianglePaddingPx = 14.0f * screenDensity
    val widthBits = size.width.toRawBits()
    val heightBits = size.height.toRawBits()

    // The corner radius is data.blurRadius in dp times density, not the outline's 8dp.
    canvas.drawRoundRect(
        0.0f,
        0.0f,
        Float.fromBits(widthBits),
        Float.fromBits(heightBits) - trianglePaddingPx,
        data.blurRadius.value * screenDensity,
        data.blurRadius.value * screenDensity,
        paint
    )

    val trianglePath: Path = Path()
    val halfTriangleWidth = trianglePaddingPx / 2
    // For 200x100 at density 2 (padding 28), the base runs from (86, 72) to (114, 72) and the tip
    // is at (100, 128), which lies 28px below the bottom of size.
    trianglePath.moveTo(Float.fromBits(widthBits) / 2 - halfTriangleWidth, Float.fromBits(heightBits) - trianglePaddingPx)
    trianglePath.lineTo(Float.fromBits(widthBits) / 2, Float.fromBits(heightBits) + trianglePaddingPx)
    trianglePath.lineTo(Float.fromBits(widthBits) / 2 + halfTriangleWidth, Float.fromBits(heightBits) - trianglePaddingPx)
    trianglePath.close()
    canvas.drawPath(trianglePath, paint)
}
