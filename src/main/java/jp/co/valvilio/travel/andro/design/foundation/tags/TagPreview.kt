/*
 * Shows a column of sample TravelTag calls for the Filled, Outline and Ghost TagType variants,
 * with and without icons and with a custom shape. The samples live in a module-visible lambda. The
 * private preview function passes that lambda to TravelSurface, and the preview is drawn once in
 * light mode and once in dark mode.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Check
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Default
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Point
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Padding is applied before background, so the 16dp outer margin stays unpainted and the
 * background fills only the inset area. Spacing here uses fixed dp values rather than theme
 * spacing tokens.
 */
internal val tagPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(TravelTheme.colors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Gives Filled both a solid backgroundColor and a green-to-blue horizontal gradient brush,
        // plus a leading icon, so the brush parameter appears in the preview.
        TravelTag(
            text = "Hotel",
            type = TagType.Filled(
                labelColor = TravelTheme.colors.onPrimary,
                backgroundColor = TravelTheme.colors.primary,
                brush = Brush.horizontalGradient(listOf(Color.Green, Color.Blue)),
            ),
            icon = IconResource.ImageVector(Icons.Outlined.Point),
        )

        // Corners stay square on the start side and are rounded only at the end, 7dp at the top
        // and 22dp at the bottom.
        TravelTag(
            text = "Filled",
            type = TagType.Filled(
                labelColor = TravelTheme.colors.onPrimary,
                backgroundColor = Color.Blue,
            ),
            shape = RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 7.dp,
                bottomEnd = 22.dp,
                bottomStart = 0.dp,
            ),
        )
        // Combines a leading check icon with a trailing icon on a canvasVariant background.
        TravelTag(
            text = "Filled",
            type = TagType.Filled(
                labelColor = TravelTheme.colors.primary,
                backgroundColor = TravelTheme.colors.canvasVariant,
            ),
            icon = IconResource.ImageVector(Icons.Outlined.Check),
            trailingIcon = IconResource.ImageVector(Icons.Outlined.Default),
        )

        // Outline takes an explicit 0.8dp primary-colored border stroke along with its fill and
        // label colors.
        TravelTag(
            text = "Outline",
            type = TagType.Outline(
                backgroundColor = TravelTheme.colors.canvasHigh,
                labelColor = TravelTheme.colors.primary,
                borderStroke = BorderStroke(0.8.dp, TravelTheme.colors.primary),
            ),
            icon = IconResource.ImageVector(Icons.Outlined.Point),
        )

        // Ghost gets only a label color, with no icon and no fill or border arguments.
        TravelTag(
            text = "Ghost",
            type = TagType.Ghost(
                labelColor = TravelTheme.colors.primary,
            ),
        )
    }
}

@Composable
@PreviewLightDark
private fun TagPreview() {
    TravelSurface(content = tagPreviewContent)
}
