/*
 * Builds small Compose tags from the design system: a filled tag with a string-resource label and
 * a level number, a tinted logo icon, and a provider tag that wraps that logo in a custom shape.
 * ProviderBranoNexTag reuses BranoNexLogo at a smaller size. Every default and color is read from
 * TravelTheme, so these must be composed inside a TravelTheme, as the previews at the end do.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BranoNexShape
import jp.co.valvilio.travel.andro.design.foundation.image.branoNexLogo
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Tag showing the bonus label followed by the given level number.
 */
@Composable
fun BonusLevelTag(
    level: Int,
    modifier: Modifier = Modifier,
    levelNumberTextStyle: TextStyle = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Medium),
) {
    // The label color matches the onPrimary color given to both texts below, so the tag and its
    // texts use the same foreground.
    val type = TagType.Filled(
        labelColor = TravelTheme.colors.onPrimary,
        backgroundColor = TravelTheme.colors.rakutenTravel
    )
    // The same spacing value is used for the start and end padding and for the gap between label
    // and number, which keeps all three even.
    val horizontalPadding = TravelTheme.spacing.small2
    TravelTag(
        content = {
            Row {
                // Both texts are centered vertically so the label and the number line up even
                // though they use different text styles.
                TravelText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    // bonus tag label string resource
                    text = stringResource(2131886118),
                    color = TravelTheme.colors.onPrimary,
                    style = TravelTheme.typography.labelSmall.copy(fontWeight = FontWeight.Medium),
                )
                Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
                // The number comes from level.toString(), so a negative level shows with a minus
                // sign.
                TravelText(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = level.toString(),
                    color = TravelTheme.colors.onPrimary,
                    style = levelNumberTextStyle,
                    maxLines = 4,
                )
            }
        },
        type = type,
        modifier = modifier,
        padding = PaddingValues(
            start = horizontalPadding,
            end = horizontalPadding
        )
    )
}

/**
 * Logo icon with a vector default, the standard icon size and the theme tint; the 4.dp padding is
 * chained after the caller's modifier, so it sits inside whatever the caller applies.
 */
@Composable
fun BranoNexLogo(
    modifier: Modifier = Modifier,
    resource: IconResource = IconResource.ImageVector(branoNexLogo),
    size: Dp = TravelIconDefaults.iconSize,
    tint: Color = TravelTheme.colors.rakutenTravel,
) {
    TravelIcon(
        modifier = modifier.padding(4.dp),
        icon = resource,
        size = size,
        tint = tint
    )
}

@Composable
fun ProviderBranoNexTag(
    modifier: Modifier = Modifier,
) {
    // These arguments are positional, unlike the named ones in BonusLevelTag, so their order must
    // follow TagType.Filled's parameter order.
    val type = TagType.Filled(
        TravelTheme.colors.onCanvasVariant,
        FontWeight.Medium,
        TravelTheme.colors.rakutenTravel
    )
    // No padding is passed here, unlike BonusLevelTag, and the logo is drawn at 16.dp inside the
    // custom shape.
    TravelTag(
        content = {
            BranoNexLogo(
                size = 16.dp,
            )
        },
        type = type,
        modifier = modifier,
        shape = BranoNexShape,
    )
}

@Preview
@Composable
fun PreviewProviderBranoNexTag() {
    TravelTheme {
        ProviderBranoNexTag()
    }
}

@Preview
@Composable
fun PreviewBonusRankTag() {
    TravelTheme {
        // With level 1 the tag shows the label followed by "1".
        BonusLevelTag(1)
    }
}


@Preview
@Composable
fun PreviewBranoNexLogo() {
    TravelTheme {
        BranoNexLogo()
    }
}
