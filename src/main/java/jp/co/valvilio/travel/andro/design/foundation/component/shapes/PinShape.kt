/*
 * Builds a map-pin outline for Compose and draws a pin-shaped shadow on a canvas. PinShape joins a
 * circular head of fixed radius at the top-left to a tip at the bottom centre. addPinShadow paints
 * a circle plus a triangle with the caller's paint. Both are sized with the system display
 * density.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.shapes

import android.content.res.Resources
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
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData

val PinShape: Shape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        // Uses the system display density, not the layout density
        val rectSize = Resources.getSystem().displayMetrics.density * 28f
        val rect = Rect(
            Offset(0f, 0f),
            Size(size.width, size.height)
        )
        return Outline.Generic(
            path = Path()
                .apply {
                    // The head is centred at (rectSize, rectSize) whatever the size is; sweeping
                    // 270° from 135° leaves only its lower quarter open for the edges to the tip.
                    // Density 2 gives a 112×112 px oval.
                    addArc(
                        oval = Rect(rect.topLeft, Size(rectSize * 2, rectSize * 2)),
                        startAngleDegrees = 135f,
                        sweepAngleDegrees = 270f
                    )
                    lineTo(size.width / 2f, rect.bottom)
                    close()
                }
        )
    }

    override fun toString(): String = "PinShape"
}

fun Shape.addPinShadow(size: Size, data: ShadowData, canvas: Canvas, paint: Paint) {
    val density = Resources.getSystem().displayMetrics.density
    // Half of an 8 dp spread: at density 3 this is 12 px, which both shrinks the head radius and
    // lifts its centre by that much.
    val spreadRadius = 8f * density / 2f
    val circleRadius = size.width / 2f - spreadRadius

    // Round head of the pin
    canvas.drawCircle(Offset(size.width / 2f, size.height / 2f - spreadRadius), circleRadius, paint)

    // Pointed tail of the pin, its tip raised by the shadow spread
    val deepPath = Path().apply {
        moveTo(size.width / 2f - circleRadius, size.height / 2f - spreadRadius)
        lineTo(size.width / 2f, size.height + spreadRadius - (data.spread.value * density))
        lineTo(size.width / 2f + circleRadius, size.height / 2f - spreadRadius)
        close()
    }

    canvas.drawPath(deepPath, paint)
}
