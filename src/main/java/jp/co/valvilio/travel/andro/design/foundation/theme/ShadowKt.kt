/*
 * Supplies a composition-local set of shadows and a Modifier.shadow that paints a shadow behind
 * content. The modifier gives a framework Paint a fully transparent fill and a shadow layer
 * carrying the blur, offsets and alpha-adjusted colour, so only the shadow shows. It may scale the
 * canvas for spread, then draws the outline chosen by shape inside a save/restore pair.
 */
package jp.co.valvilio.travel.andro.design.foundation.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.addBalloonShadow
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.addPinShadow
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BalloonShape
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.PinShape

/**
 * パスロカール変数
 */
val LocalShadow: ProvidableCompositionLocal<TravelShadow> = staticCompositionLocalOf {
    // Without a provider, each of the nine entries is a default ShadowData.
    TravelShadow(
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
        ShadowData(),
    )
}

/**
 * Modifier で shadow を適用 shape はサポートしている
 */
fun Modifier.shadow(
    data: ShadowData,
    shape: Shape = RectangleShape
): Modifier = drawBehind {
    val colorNoAlpha = data.color.copy(alpha = 0f).toArgb()
    val shadowColor = data.color.copy(alpha = data.alpha).toArgb()
    drawContext.canvas.apply {
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            color = colorNoAlpha
            setShadowLayer(
                data.blurRadius.toPx(),
                data.offX.toPx(),
                data.offY.toPx(),
                shadowColor,
            )
        }

        // The save/restore pair keeps the spread scale from leaking into later drawing on the same
        // canvas.
        save()

        // Scaling about the centre grows each dimension by twice the spread, the spread on every side.
        if (data.spread > 0.dp) {
            scale(
                calcSpreadScale(data.spread.toPx(), size.width),
                calcSpreadScale(data.spread.toPx(), size.height),
                size.width / 2f,
                size.height / 2f,
            )
        }

        // Shapes are matched by equality, so any other Shape instance falls through to the rounded
        // rectangle.
        when (shape) {
            CircleShape -> {
                // The radius uses only the height, so a wider-than-tall size still gives a circle
                // fitted to the height.
                drawCircle(Offset(size.width / 2f, size.height / 2f), size.height / 2f, paint)
            }

            PinShape -> {
                PinShape.addPinShadow(size, data, this, paint)
            }

            BalloonShape -> {
                BalloonShape.addBalloonShadow(size, data, this, paint)
            }

            else -> {
                // The corner radius reuses the blur radius, so rounding grows with blur.
                drawRoundRect(0f, 0f, size.width, size.height, data.blurRadius.toPx(), data.blurRadius.toPx(), paint)
            }
        }


        restore()
    }
}

private fun calcSpreadScale(spread: Float, size: Float): Float {
    // For example, a spread of 4px on a width of 100px gives 4/100*2+1 = 1.08, which is 108px, or
    // 4px beyond each side.
    return (spread / size * 2f) + 1f
}
