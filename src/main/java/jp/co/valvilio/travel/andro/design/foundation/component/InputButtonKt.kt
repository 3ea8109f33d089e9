/*
 * Renders a themed input button with a text label and optional leading and trailing icons. The
 * text-based overload turns a string and icon resources into composable slots, scaling icon size
 * by font scale, and passes them to the slot-based overload. That overload wraps the slots in a
 * clickable, selectable Surface whose background, content color and border are chosen from the
 * enabled, selected and pressed state. InputButtonContent then lays the slots out in a centered
 * row, and the applied flag collapses the button to its leading icon alone. One interaction source
 * feeds both the Surface and the pressed-state reading, so colors follow touches.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Builds the slots from plain values. Icon size is `iconSize * scale`: with 16.dp and a font scale
 * of 1.3 the icon becomes 20.8dp, but it stays at 16dp when isScalable is false.
 */
@Composable
fun TravelInputButton(
    textString: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null,
    applied: Boolean = false,
    selected: Boolean = false,
    enabled: Boolean = true,
    iconSize: Dp = TravelInputButtonDefaults.iconSize,
    contentDescription: String = "",
    isScalable: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    buttonPadding: PaddingValues =
        PaddingValues(TravelInputButtonDefaults.defaultPadding),
    fontScale: Float = LocalContext.current.resources.configuration.fontScale,
) {
    val density = LocalDensity.current
    // Icons follow the system font scale only when scalable
    val scale = if (!isScalable) 1f else fontScale

    // The chip minimum height comes before the caller's modifier. defaultMinSize only sets a floor
    // when the incoming constraints have no minimum of their own.
    val containerModifier = Modifier
        .defaultMinSize(
            minHeight = TravelChipDefaults.chipMinHeight,
        )
        .then(modifier)
    // All three slot lambdas are always non-null here. When the text or an icon is null, its
    // lambda simply emits nothing.
    TravelInputButton(
        onClick = onClick,
        selected = selected,
        enabled = enabled,
        labelComposable = {
            textString?.let {
                TravelText(
                    it,
                    style = TravelInputButtonDefaults.textStyle,
                )
            }
        },
        leadingIconComposable = {
            leadingIcon?.let {
                // The scaled size goes to both the size modifier and TravelIcon's own size. Icon
                // size limiting is on only for scalable buttons.
                val scaledIconSize = iconSize * scale
                TravelIcon(
                    icon = it,
                    modifier = Modifier.size(scaledIconSize),
                    contentDescription = contentDescription,
                    shouldLimitIconSize = isScalable,
                    size = scaledIconSize,
                )
            }
        },
        trailingIconComposable = {
            trailingIcon?.let {
                val scaledIconSize = iconSize * scale
                TravelIcon(
                    icon = it,
                    modifier = Modifier.size(scaledIconSize),
                    contentDescription = contentDescription,
                    shouldLimitIconSize = isScalable,
                    size = scaledIconSize,
                )
            }
        },
        colors = TravelInputButtonDefaults.colors(),
        border = TravelInputButtonDefaults.border(),
        modifier = containerModifier,
        buttonPadding = buttonPadding,
        interactionSource = interactionSource,
        applied = applied,
        shape = TravelInputButtonDefaults.shape,
    )
}

/**
 * The slot-based button. Callers supply the color and border objects, and each of them resolves a
 * value from enabled, selected and the pressed State on every recomposition.
 */
@Composable
fun TravelInputButton(
    onClick: () -> Unit,
    selected: Boolean,
    applied: Boolean,
    labelComposable: @Composable () -> Unit,
    leadingIconComposable: @Composable (() -> Unit)?,
    trailingIconComposable: @Composable (() -> Unit)?,
    colors: TravelInputButtonDefaults.TravelInputButtonColors,
    border: TravelInputButtonDefaults.TravelInputButtonBorder,
    modifier: Modifier = Modifier,
    buttonPadding: PaddingValues =
        PaddingValues(TravelInputButtonDefaults.defaultPadding),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    shape: Shape = TravelInputButtonDefaults.shape,
) {
    // Every ripple inside, including the Surface's press indication, uses the theme's primary
    // ripple configuration.
    CompositionLocalProvider(
        LocalRippleConfiguration provides TravelTheme.ripple.primary,
    ) {
        // Reads from the same interactionSource that is passed to the Surface. A press therefore
        // updates this State and recomposes the colors and border below.
        val isPressed = interactionSource.collectIsPressedAsState()
        // The selected/onClick Surface overload makes the button selectable, and the semantics
        // modifier sets its accessibility role to Button. Zero tonal and shadow elevation leave
        // the background exactly the resolved backgroundColor, with no tint and no shadow.
        Surface(
            selected = selected,
            onClick = onClick,
            enabled = enabled,
            modifier = modifier.semantics { role = Role.Button },
            shape = shape,
            color = colors.backgroundColor(enabled, selected, isPressed).value,
            contentColor = colors.contentColor(enabled, selected, isPressed).value,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            border = border.borderStroke(enabled, selected, isPressed).value,
            interactionSource = interactionSource
        ) {
            // contentColor is resolved with the same arguments for the label and both icons, so
            // all three always share one color.
            InputButtonContent(
                modifier = Modifier.padding(buttonPadding),
                labelComposable = labelComposable,
                leadingIconComposable = leadingIconComposable,
                trailingIconComposable = trailingIconComposable,
                labelTextStyle = TravelInputButtonDefaults.textStyle,
                contentColor = colors.contentColor(enabled, selected, isPressed).value,
                leadingIconColor = colors.contentColor(enabled, selected, isPressed).value,
                trailingIconColor = colors.contentColor(enabled, selected, isPressed).value,
                applied = applied
            )
        }
    }
}

/**
 * Lays out the slots. The separate leading and trailing color parameters let callers tint each
 * icon differently from the label.
 */
@Composable
fun InputButtonContent(
    applied: Boolean,
    labelComposable: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    leadingIconComposable: (@Composable () -> Unit)?,
    contentColor: Color,
    trailingIconComposable: (@Composable () -> Unit)?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    modifier: Modifier = Modifier,
) {

    // Provides the color and text style as defaults, so the label slot picks them up without
    // taking any parameters.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides labelTextStyle
    ) {

        Row(
            modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In the applied state the label, the trailing icon and both spacers are omitted. Only
            // the leading slot is drawn, if there is one.
            when {
                // Applied state shows only the leading icon
                applied -> {
                    leadingIconComposable?.let {
                        // Overrides the row-wide content color for the icon slot only.
                        CompositionLocalProvider(LocalContentColor provides leadingIconColor) {
                            leadingIconComposable()
                        }
                    }
                }
                else -> {
                    leadingIconComposable?.let {
                        CompositionLocalProvider(LocalContentColor provides leadingIconColor) {
                            leadingIconComposable()
                        }
                        // The gap after the leading icon is added only when a leading slot exists.
                        // It separates the icon from the label.
                        Spacer(
                            modifier = Modifier.width(
                                TravelInputButtonDefaults.internalPadding
                            )
                        )
                    }
                    // A weight with fill = false lets the label shrink when space is tight, so a
                    // trailing icon stays in view. When there is room, the label is not stretched.
                    Box(modifier = Modifier.weight(1f, fill = false)) {
                        labelComposable()
                    }
                    // The gap comes before the trailing icon and is added only when a trailing
                    // slot exists.
                    trailingIconComposable?.let {
                        Spacer(
                            modifier = Modifier.width(
                                TravelInputButtonDefaults.internalPadding
                            )
                        )
                        CompositionLocalProvider(LocalContentColor provides trailingIconColor) {
                            trailingIconComposable()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a normal button beside an applied one in the theme. Both have no icons, so the applied one
 * draws no content.
 */
@Preview
@Composable
fun PreviewInputButton() {
    TravelTheme {
        Row {
            TravelInputButton(
                textString = "Open",
                onClick = {},
                contentDescription = "Open",
                applied = false,
            )

            TravelInputButton(
                textString = "Test",
                onClick = {},
                contentDescription = "Test",
                applied = true,
            )
        }
    }
}
