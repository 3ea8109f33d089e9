/*
 * Builds ready-made TooltipStyle presets from TravelTheme's colors, typography, radius and spacing
 * tokens, so a tooltip follows the theme without each caller choosing values.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.TriangleShapeDown
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Namespace for tooltip presets; explanation is the only one defined here.
 */
object TooltipTypes {

    /**
     * Gives a single-line, centered, semibold label on the secondary color with an outlined info
     * icon; any longer text is cut off with an ellipsis.
     */
    val explanation: TooltipStyle
        @Composable
        get() = TravelTheme.let { theme ->
            TooltipStyle(
                backgroundColor = theme.colors.secondary,
                labelColor = theme.colors.onSecondary,
                textAlign = TextAlign.Center,
                icon = IconResource.ImageVector(Icons.Outlined.Info),
                iconColor = theme.colors.onCanvasVariant,
                labelStyle = theme.typography.labelMedium
                    .copy(fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold),
                bubbleShape = theme.radius.full,
                bubblePadding = PaddingValues(
                    horizontal = theme.spacing.medium1,
                    vertical = theme.spacing.small3,
                ),
                pointerAlignment = Alignment.CenterHorizontally,
                pointerShape = TriangleShapeDown,
                pointerSize = DpSize(10.dp, 6.dp),
                pointerPadding = PaddingValues(horizontal = theme.spacing.medium2),
                maxLine = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
}
