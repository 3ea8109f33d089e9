package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.clickableDebounce
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Previews are wrapped in TravelTheme because the buttons read TravelTheme values such as the
 * ripple and the radius.
 */
@Preview
@Composable
fun PreviewIconButton() {
    TravelTheme {
        previewIconButtonContent()
    }
}

@Preview
@Composable
fun PreviewIconButtonSquare() {
    TravelTheme {
        IconButtonSamplesOne()
    }
}

@Preview
@Composable
fun PreviewIconButtonWithoutPadding() {
    TravelTheme {
        IconButtonSamplesTwo()
    }
}

/**
 * Icon button showing a [TravelIcon] inside a clickable [Surface].
 *
 * @param icon inherits from [TravelIcon].
 * @param onClick called when the button is clicked.
 * @param modifier applied to the button before its size.
 * @param contentDescription  inherits from [TravelIcon].
 * @param iconButtonSize defines [TravelIconButton]'s size, multiplied by [fontScale] when [isScalable].
 * @param iconSize defines icon's size, multiplied by [fontScale] when [isScalable].
 * @param type selects the default colors, shape and border.
 * @param contentColor inherits from [TravelIcon].
 * @param interactionSource default passes interactionSource to internal [Surface].
 * @param shape defaults to [TravelIconButtonDefaults.shape].
 * @param border defaults to [TravelIconButtonDefaults.border].
 * @param isScalable inherits from [TravelIcon]; when false the sizes are not scaled.
 * @param fontScale scale applied to the button and icon sizes when [isScalable].
 * @param backgroundColor defaults to [TravelIconButtonDefaults.backgroundColor].
 */
@Composable
fun TravelIconButton(
    icon: IconResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    iconButtonSize: Dp = TravelIconButtonDefaults.IconButtonSize,
    iconSize: Dp = TravelIconButtonDefaults.iconSize,
    type: IconButtonType = IconButtonType.Filled,
    contentColor: Color = TravelIconButtonDefaults.contentColor(type, enabled),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TravelIconButtonDefaults.shape(type),
    border: BorderStroke? = TravelIconButtonDefaults.border(type, enabled),
    isScalable: Boolean = true,
    fontScale: Float = LocalContext.current.resources.configuration.fontScale,
    backgroundColor: Color = TravelIconButtonDefaults.backgroundColor(type, enabled)
) {
    val density = LocalDensity.current
    // When isScalable is false the factor is 1f, so both sizes are used as given; otherwise a
    // 40.dp button at fontScale 1.3 becomes 52.dp, and the icon scales by the same factor.
    val currentFontScale: Float = if (isScalable) fontScale else 1f
    // The icon is always given enabled = false; clicks and the enabled state go through the
    // Surface of the wrapper below.
    TravelIconButton(
        onClick = onClick,
        enabled = enabled,
        content = {
            TravelIcon(
                icon = icon,
                contentDescription = contentDescription,
                size = iconSize * currentFontScale,
                tint = contentColor,
                shouldLimitIconSize = isScalable
            )
        },
        iconSize = iconSize * currentFontScale,
        type = type,
        interactionSource = interactionSource,
        shape = shape,
        border = border,
        backgroundColor = backgroundColor,
        modifier = modifier.size(iconButtonSize * currentFontScale)
    )
}

/**
 * Icon button wrapper composable using [Surface] with semantics role button.
 * The content is centered in a box of [iconSize].
 *
 * @param onClick called when the button is clicked.
 * @param content [TravelIcon], [IconResource]
 * @param modifier applied to the [Surface] before the semantics and the padding.
 * @param type selects the default colors, shape and border.
 * @param iconSize size of the box holding [content].
 * @param buttonPadding padding between the [Surface] and the content box.
 * @param interactionSource default passes interactionSource to internal [Surface].
 * @param enabled inherits from [Surface].
 * @param shape defaults to [TravelIconButtonDefaults.shape].
 * @param border defaults to [TravelIconButtonDefaults.border].
 * @param backgroundColor defaults to [TravelIconButtonDefaults.backgroundColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelIconButton(
    onClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    type: IconButtonType = IconButtonType.Filled,
    iconSize: Dp = TravelIconButtonDefaults.iconSize,
    buttonPadding: PaddingValues = PaddingValues(
        start = TravelIconButtonDefaults.SurfaceDefaultPadding,
        end = TravelIconButtonDefaults.SurfaceDefaultPadding,
        top = TravelIconButtonDefaults.SurfaceDefaultPadding,
        bottom = TravelIconButtonDefaults.SurfaceDefaultPadding
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    shape: Shape = TravelIconButtonDefaults.shape(type),
    border: BorderStroke? = TravelIconButtonDefaults.border(type, enabled),
    backgroundColor: Color = TravelIconButtonDefaults.backgroundColor(type, enabled)
) {
    // The ripple configuration is provided only around this Surface, so it sets this button's
    // press indication without changing the ripple for callers.
    CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.primary) {
        // The caller's modifier comes before the padding, so the padding is taken from inside the
        // caller's size: size(40.dp) with 8.dp on each side leaves 24.dp for the content.
        Surface(
            onClick = onClick,
            enabled = enabled,
            shape = shape,
            contentColor = TravelIconButtonDefaults.contentColor(type, enabled),
            border = border,
            color = backgroundColor,
            interactionSource = interactionSource,
            modifier = modifier
                .semantics(mergeDescendants = false) {
                    // mergeDescendants is false, so the content keeps its own semantics, such as
                    // the icon's content description, alongside the Button role.
                    role = Role.Button
                }
                .padding(buttonPadding)
        ) {
            // The content is centered in a box of iconSize; when the space left after the padding
            // is smaller, the box is held to that space.
            Box(
                modifier = Modifier.size(iconSize),
                contentAlignment = Alignment.Center
            ) {
                content()
            }
        }
    }
}

/**
 * Square icon button with medium rounded corners and no padding around the icon.
 *
 * @param icon inherits from [TravelIcon].
 * @param onClick called when the button is clicked.
 * @param modifier applied to the button before its size.
 * @param contentDescription  inherits from [TravelIcon].
 * @param iconButtonSize defines the button's size, multiplied by [fontScale] when [isScalable].
 * @param iconSize defines icon's size, multiplied by [fontScale] when [isScalable].
 * @param type selects the default colors and border.
 * @param contentColor inherits from [TravelIcon].
 * @param interactionSource default passes interactionSource to internal [Surface].
 * @param border defaults to [TravelIconButtonDefaults.border].
 * @param isScalable inherits from [TravelIcon]; when false the sizes are not scaled.
 * @param fontScale scale applied to the button and icon sizes when [isScalable].
 */
@Composable
fun TravelIconButtonSquareRounded(
    icon: IconResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    contentDescription: String = "",
    iconButtonSize: Dp = TravelIconButtonDefaults.IconButtonSize,
    iconSize: Dp = TravelIconButtonDefaults.iconSize,
    type: IconButtonType = IconButtonType.Outline,
    contentColor: Color = TravelIconButtonDefaults.contentColor(type, enabled),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    border: BorderStroke? = TravelIconButtonDefaults.border(type, enabled),
    isScalable: Boolean = true,
    fontScale: Float = LocalContext.current.resources.configuration.fontScale
) {
    val density = LocalDensity.current
    // Same scaling rule as TravelIconButton: the factor is 1f unless isScalable.
    val currentFontScale: Float = if (isScalable) fontScale else 1f
    // Padding is zero, so the whole scaled button size is the touch and background area, and the
    // shape is always the medium radius whatever the type.
    TravelIconButton(
        onClick = onClick,
        enabled = enabled,
        content = {
            TravelIcon(
                icon = icon,
                modifier = Modifier.size(iconSize * currentFontScale),
                contentDescription = contentDescription,
                tint = contentColor,
                shouldLimitIconSize = isScalable
            )
        },
        iconSize = iconSize,
        type = type,
        interactionSource = interactionSource,
        shape = TravelTheme.radius.medium,
        border = border,
        modifier = modifier.size(iconButtonSize * currentFontScale),
        buttonPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
    )
}

/**
 * [TravelIcon] made clickable without any surrounding surface or padding.
 *
 * @param icon inherits from [TravelIcon].
 * @param onClick called when the icon is clicked.
 * @param modifier modifier the click handling is added to.
 * @param contentDescription inherits from [TravelIcon].
 * @param iconSize inherits from [TravelIcon].
 * @param contentColor inherits from [TravelIcon].
 * @param enabled inherits from [TravelIcon].
 * @param isScalable inherits from [TravelIcon].
 * @param clickable if set false, onClick will lose its effect, no click modifier will be applied.
 * @param fontScale inherits from [TravelIcon].
 * @param throttleTime when set, clicks are debounced with this time.
 */
@Composable
fun TravelIconButtonWithoutPadding(
    icon: IconResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    iconSize: Dp = TravelIconDefaults.iconSize,
    contentColor: Color = LocalContentColor.current,
    enabled: Boolean = true,
    isScalable: Boolean = true,
    clickable: Boolean = true,
    fontScale: Float = LocalConfiguration.current.fontScale,
    throttleTime: Long? = null
) {
    // throttleTime is only used when clickable is true; a non-null value swaps the plain click for
    // a debounced one with that many milliseconds.
    val clickableModifier = if (clickable && enabled && throttleTime != null) {
        modifier.clickableDebounce(
            interval = throttleTime,
            onClick = onClick
        )
    } else if (clickable) {
        modifier.clickable(enabled = enabled, onClick = onClick)
    } else {
        // With clickable false the caller's modifier is passed through unchanged and onClick is
        // never attached.
        modifier
    }

    // The click handling sits on the icon itself, so the touch area is the icon's own size, with
    // no surface, padding, ripple shape or Button role added here.
    TravelIcon(
        modifier = clickableModifier,
        icon = icon,
        contentDescription = contentDescription,
        size = iconSize,
        tint = contentColor,
        shouldLimitIconSize = isScalable,
        imageViewFontDefaultScale = fontScale
    )
}
