package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.contentColorFor

/**
 * The design system's surface: a material3 Surface whose color defaults to canvas and whose
 * content color follows the Travel color roles. The JVM name is the one the compiled-form Java
 * callers use.
 */
@JvmName("TravelSurface_qi6gXK8")
@Composable
fun TravelSurface(
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.canvas,
    contentColor: Color = contentColorFor(color),
    shape: Shape = RectangleShape,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = color,
        contentColor = contentColor,
        border = border,
        content = content,
    )
}
