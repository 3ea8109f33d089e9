/*
 * Map marker composables built on the travel theme: a cluster pin showing a count, a
 * balloon-shaped price pin, pin-shaped provider markers with a bus, car or hotel icon, and a small
 * circular favorite badge. Cluster and price pins show the favorite marker through a BadgedBox
 * when bookmarked. They also pad their content by half the marker size, adjusted by a shadow
 * offset, so the badge fits. The state-based price pin resolves its background and label colors
 * from isSelected and isViewed, then passes them to the color-based overload that draws the
 * balloon. The three provider pins share one layout: a shaped, shadowed box with an icon laid over
 * it, both pinned to the top and centered horizontally.
 */
package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.BalloonShape
import jp.co.valvilio.travel.andro.design.foundation.component.shapes.PinShape
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bustop
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Car
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Hotel
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Each preview wraps its pin in TravelTheme because every pin reads spacing, colors, shadows or
 * ripple settings from it.
 */
@Preview(showBackground = true)
@Composable
fun PreviewClusterPin() {
    TravelTheme {
        TravelMapClusterPin(
            textString = "123",
            modifier = Modifier
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewClusterPinBookmarked() {
    TravelTheme {
        TravelMapClusterPin(
            textString = "123",
            modifier = Modifier,
            isBookmarked = true
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewFavoriteMarker() {
    TravelTheme {
        TravelFavoriteMarker()
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapPricePin() {
    val labelText = "12,345辺"
    TravelTheme {
        TravelMapPricePin(labelText, false, false, false, modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapPricePinBookmarked() {
    val labelText = "12,345辺"
    TravelTheme {
        TravelMapPricePin(labelText, true, false, false, modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapPricePinViewed() {
    val labelText = "12,345辺"
    TravelTheme {
        // The unnamed third argument is isSelected, so this preview shows only the viewed state.
        TravelMapPricePin(labelText, isBookmarked = false, false, isViewed = true, modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapPricePinSelected() {
    val labelText = "12,345辺"
    TravelTheme {
        // The third positional argument is isSelected, so this preview shows the selected state
        // with no bookmark and no viewed flag.
        TravelMapPricePin(labelText, false, true, false, modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapBusPin() {
    TravelTheme {
        TravelMapBusProviderPin(modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapCarPin() {
    TravelTheme {
        TravelMapCarProviderPin(modifier = Modifier)
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewMapProviderPin() {
    TravelTheme {
        TravelMapProviderPin(modifier = Modifier)
    }
}

/**
 * Cluster pin: the count text inside a BadgedBox whose badge is the favorite marker when
 * bookmarked. Opts in to the experimental Material3 API that this function uses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelMapClusterPin(
    textString: String,
    modifier: Modifier = Modifier,
    isBookmarked: Boolean = false,
) {
    // Bookmarked padding is half the marker size plus the high shadow's vertical offset, applied
    // on all four sides; for example, a 16.dp icon and a 4.dp offset give 12.dp.
    val favoriteAddPadding = if (isBookmarked) {
        ((TravelMapFavoriteMarkerDefault.iconSize / 2) + TravelTheme.shadow.high.offY)
    } else 0.dp
    // Clickable descendants, such as the favorite marker's Surface, take the primary ripple from
    // this provider.
    CompositionLocalProvider(
        LocalRippleConfiguration provides TravelTheme.ripple.primary
    ) {
        // BadgedBox keeps the badge slot even when unbookmarked; the slot is just empty then.
        BadgedBox(
            badge = {
                if (isBookmarked) TravelFavoriteMarker()
            },
            modifier = modifier.padding(favoriteAddPadding),
        ) {
            TravelText(
                text = textString,
            )
        }
    }
}

@Composable
fun TravelMapPricePin(
    textString: String,
    isBookmarked: Boolean,
    isSelected: Boolean,
    isViewed: Boolean,
    modifier: Modifier = Modifier,
    colors: TravelMapPricePinDefault.TravelMapPricePinColors = TravelMapPricePinDefault.colors()
) {
    // Unlike the cluster pin, this subtracts the medium shadow offset; a 16.dp icon and a 2.dp
    // offset give 6.dp. The result must not be negative, because padding rejects negative values.
    val favoriteAddPadding = if (isBookmarked) {
        ((TravelMapFavoriteMarkerDefault.iconSize / 2) - TravelTheme.shadow.medium.offY)
    } else {
        0.dp
    }
    BadgedBox(
        badge = {
            if (isBookmarked) {
                val iconSize = TravelMapFavoriteMarkerDefault.iconSize
                // The offset moves the badge left by half its width and down by twice the marker
                // padding, so it sits over the balloon's corner rather than outside it.
                TravelFavoriteMarker(
                    offset = DpOffset(
                        x = -(iconSize / 2),
                        y = TravelMapFavoriteMarkerDefault.padding * 2
                    )
                )
            }
        },
        modifier = modifier
    ) {
        // The bookmark padding goes on an inner Box, not on the caller's modifier, so the badge is
        // positioned against the padded balloon.
        Box(
            modifier = Modifier
                .padding(favoriteAddPadding)
        ) {
            // Both colors come from the colors object, keyed on the same isSelected and isViewed
            // pair.
            TravelMapPricePin(
                textString,
                backgroundColor = colors.backGroundColor(isSelected, isViewed),
                textColor = colors.labelColor(isSelected, isViewed)
            )
        }
    }
}

/**
 * Color-based overload that draws the balloon itself; the state-based overload calls it, and
 * callers may also use it with explicit colors.
 */
@Composable
fun TravelMapPricePin(
    textString: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = TravelTheme.colors.pinLow,
    textColor: Color = TravelTheme.colors.onPin,
    borderColor: Color = TravelTheme.colors.outlinePin
) {
    // The text color is both in the style and passed as color, so the label keeps the requested
    // color whichever of the two TravelText applies.
    val textStyle = TravelTheme.typography.bodyMedium.copy(color = textColor, fontWeight = FontWeight.Bold)
    val horizontalPadding = TravelTheme.spacing.small3
    val verticalPadding = TravelTheme.spacing.small2
    // tailHeight is added to the bottom padding only, so the balloon is 9.dp taller below the
    // label than above it.
    val tailHeight = 9.dp
    val balloonShape = BalloonShape
    // The padding by the medium shadow offset comes before the shadow modifier. The shadow is
    // therefore drawn on the inner area, and that offset stays free inside the outer bounds.
    Box(
        modifier = modifier
            .padding(TravelTheme.shadow.medium.offY)
            .shadow(TravelTheme.shadow.medium, balloonShape)
    ) {
        // Background and border are applied before the padding, so they cover the full balloon
        // while the text is inset; all three shape-based modifiers use the same BalloonShape.
        TravelText(
            text = textString,
            modifier = Modifier
                .background(backgroundColor, balloonShape)
                .border(TravelMapPricePinDefault.borderStrokeWidth, borderColor, balloonShape)
                .padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = tailHeight + verticalPadding
                ),
            color = textColor,
            style = textStyle
        )
    }
}

/**
 * Bus provider pin. The box is extraLarge3 wide and extraLarge3 plus spread tall, then padded by
 * small3 horizontally and spread vertically. With height H and spread s, the drawn pin is
 * therefore (H + s) − 2s = H − s tall.
 */
@Composable
fun TravelMapBusProviderPin(
    modifier: Modifier = Modifier,
    backgroundColor: Color = TravelTheme.colors.pinVariant,
    iconColor: Color = TravelTheme.colors.onPinVariant,
    borderColor: Color = TravelTheme.colors.onPinVariant,
) {
    ConstraintLayout(modifier = modifier) {
        // createRefs returns references in declaration order, so the first is for the icon and the
        // second for the pin box.
        val (icon, pin) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(pin) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .size(
                    width = TravelTheme.spacing.extraLarge3,
                    height = TravelTheme.spacing.extraLarge3 + TravelTheme.shadow.floatingShadow.spread
                )
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                    vertical = TravelTheme.shadow.floatingShadow.spread
                )
                .shadow(TravelTheme.shadow.floatingShadow, PinShape)
                .background(backgroundColor, PinShape)
                .border(TravelMapPricePinDefault.borderStrokeWidth, borderColor, PinShape)
        )
        // Declared after the box, the icon draws on top of it. Both share the same top and center
        // constraints, so the medium1 top padding alone sets how far the 36.dp icon sits down
        // inside the pin.
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Bustop),
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(top = TravelTheme.spacing.medium1),
            size = 36.dp,
            tint = iconColor
        )
    }
}

/**
 * Car provider pin with the same layout, sizes and colors as the bus pin; only the icon differs.
 */
@Composable
fun TravelMapCarProviderPin(
    modifier: Modifier = Modifier,
    backgroundColor: Color = TravelTheme.colors.pinVariant,
    iconColor: Color = TravelTheme.colors.onPinVariant,
    borderColor: Color = TravelTheme.colors.onPinVariant,
) {
    ConstraintLayout(modifier = modifier) {
        val (icon, pin) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(pin) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .size(
                    width = TravelTheme.spacing.extraLarge3,
                    height = TravelTheme.spacing.extraLarge3 + TravelTheme.shadow.floatingShadow.spread
                )
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                    vertical = TravelTheme.shadow.floatingShadow.spread
                )
                .shadow(TravelTheme.shadow.floatingShadow, PinShape)
                .background(backgroundColor, PinShape)
                .border(TravelMapPricePinDefault.borderStrokeWidth, borderColor, PinShape)
        )
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Car),
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(top = TravelTheme.spacing.medium1),
            size = 36.dp,
            tint = iconColor
        )
    }
}

/**
 * Hotel provider pin with the same layout as the bus and car pins, but a fixed 72.dp box instead
 * of extraLarge3.
 */
@Composable
fun TravelMapProviderPin(
    modifier: Modifier = Modifier,
    backgroundColor: Color = TravelTheme.colors.pinVariant,
    iconColor: Color = TravelTheme.colors.onPinVariant,
    borderColor: Color = TravelTheme.colors.onPinVariant,
) {
    val pinShape = PinShape
    ConstraintLayout(modifier = modifier) {
        val (icon, pin) = createRefs()
        Box(
            modifier = Modifier
                .constrainAs(pin) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .size(
                    width = 72.dp,
                    height = 72.dp + TravelTheme.shadow.floatingShadow.spread
                )
                .padding(
                    horizontal = TravelTheme.spacing.small3,
                    vertical = TravelTheme.shadow.floatingShadow.spread
                )
                .shadow(TravelTheme.shadow.floatingShadow, pinShape)
                .background(backgroundColor, pinShape)
                .border(TravelMapPricePinDefault.borderStrokeWidth, borderColor, pinShape)
        )
        TravelIcon(
            icon = IconResource.ImageVector(Icons.Outlined.Hotel),
            modifier = Modifier
                .constrainAs(icon) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(top = TravelTheme.spacing.medium1),
            size = 36.dp,
            tint = iconColor
        )
    }
}

/**
 * Favorite badge: an empty Surface with the outlined icon-button shape, pinLow fill and the price
 * pin's outline, sized to the marker's icon size.
 */
@Composable
fun TravelFavoriteMarker(
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp)
) {
    // The offset is applied after size, so it moves where the circle is drawn without changing the
    // space it takes in layout; the BadgedBox badge slot still measures iconSize.
    Surface(
        onClick = {},
        modifier = modifier
            .size(TravelMapFavoriteMarkerDefault.iconSize)
            .offset(offset.x, offset.y),
        shape = IconButtonDefaults.outlinedShape,
        color = TravelTheme.colors.pinLow,
        border = BorderStroke(TravelMapPricePinDefault.borderStrokeWidth, TravelTheme.colors.outlinePin),
    ) {
    }
}
