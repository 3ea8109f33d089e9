/*
 * Draws a selectable chip as a Material 3 Surface whose background, border, label and icon colors
 * come from the chip's enabled, selected and pressed state. The text-based TravelChip fills in a
 * label, icons and defaults, then calls the slot-based TravelChip. That overload wraps ChipContent
 * in the Surface. Both overloads read the pressed state from the same interaction source, so the
 * icon tint built outside matches the colors chosen inside. ChipContent provides the content color
 * and text style to its slots and lays them out in one row.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Slot-based chip that gets every style input from the caller. The caller's modifier is extended
 * with a Checkbox semantic role, and the ripple configuration is swapped for the theme's
 * ripple.none value around the whole chip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelChip(
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    selected: Boolean,
    labelComposable: @Composable () -> Unit,
    colors: TravelChipDefaults.TravelChipColors,
    border: TravelChipDefaults.TravelChipBorder,
    leadingIconComposable: (@Composable () -> Unit)?,
    trailingIconComposable: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Chips draw no ripple of their own
    CompositionLocalProvider(
        LocalRippleConfiguration provides TravelTheme.ripple.none,
    ) {
        // This State is passed itself, not its current value, into each color and border lookup.
        // Those lookups take the pressed flag from the same interaction source that the Surface
        // below reports presses to.
        val isPressed = interactionSource.collectIsPressedAsState()

        // The Surface overload that takes selected and onClick handles clicks and the enabled
        // flag, and gets its fill and stroke for the current enabled, selected and pressed
        // combination.
        Surface(
            selected = selected,
            onClick = onClick,
            modifier = modifier
                .semantics(mergeDescendants = false) { role = Role.Checkbox },
            enabled = enabled,
            shape = shape,
            color = colors.backgroundColor(enabled, selected, isPressed).value,
            border = border.borderStroke(enabled, selected, isPressed).value,
            interactionSource = interactionSource,
        ) {
            // Both icon slots get the same iconContentColor result, while the label gets
            // labelColor. The inner modifier sets a minimum height and padding inside the
            // Surface's shape.
            ChipContent(
                labelComposable = labelComposable,
                labelTextStyle = TravelChipDefaults.textStyle,
                leadingIconComposable = leadingIconComposable,
                contentColor = colors.labelColor(enabled, selected, isPressed).value,
                trailingIconComposable = trailingIconComposable,
                leadingIconColor = colors.iconContentColor(enabled, selected, isPressed).value,
                trailingIconColor = colors.iconContentColor(enabled, selected, isPressed).value,
                modifier = Modifier
                    .defaultMinSize(minHeight = TravelChipDefaults.chipMinHeight)
                    .padding(TravelChipDefaults.chipPadding),
            )
        }
    }
}

/**
 * Lays out an optional leading icon, a label and an optional trailing icon in a vertically
 * centered row. The label color and text style are provided to every slot.
 */
@Composable
fun ChipContent(
    labelComposable: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    leadingIconComposable: (@Composable () -> Unit)?,
    contentColor: Color,
    trailingIconComposable: (@Composable () -> Unit)?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    modifier: Modifier = Modifier,
) {
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides labelTextStyle,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A nested provider overrides LocalContentColor for the leading icon only, so the icon
            // can be tinted apart from the label.
            leadingIconComposable?.let { leadingIcon ->
                CompositionLocalProvider(
                    LocalContentColor provides leadingIconColor,
                ) { leadingIcon() }
            }

            // This spacer and the one after the label are always composed, so the label keeps
            // chipSpacing on both sides even when there are no icons.
            Spacer(Modifier.width(TravelChipDefaults.chipSpacing))

            // With weight 1f and fill = false, a long label takes only the width left after the
            // icons and spacers, and a short label keeps its natural width.
            Box(modifier = Modifier.weight(1f, fill = false)) { labelComposable() }

            Spacer(modifier = Modifier.width(TravelChipDefaults.chipSpacing))

            if (trailingIconComposable != null) {
                CompositionLocalProvider(
                    LocalContentColor provides trailingIconColor,
                ) { trailingIconComposable() }
            }
        }
    }
}

/**
 * Text-based chip with theme defaults. Its icon lambdas are never null, so ChipContent always
 * composes both slots, and a slot is left empty when its IconResource is null.
 */
@Composable
fun TravelChip(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null,
    trailingIconColor: Color? = null,
    colors: TravelChipDefaults.TravelChipColors = TravelChipDefaults.colors(),
) {
    val isPressed = interactionSource.collectIsPressedAsState()
    // Delegated read of the State, so the icon lambdas use the tint for the current press and
    // selection each time they compose.
    val iconColor by colors.iconContentColor(enabled, selected, isPressed)
    val shape = TravelChipDefaults.shape
    val border = TravelChipDefaults.chipBorder()

    TravelChip(
        onClick = onClick,
        enabled = enabled,
        shape = shape,
        selected = selected,
        labelComposable = { Text(text = textString) },
        colors = colors,
        border = border,
        leadingIconComposable = {
            if (leadingIcon != null) {
                TravelIcon(
                    leadingIcon,
                    tint = iconColor,
                    size = TravelChipDefaults.iconSize,
                )
            }
        },
        trailingIconComposable = {
            if (trailingIcon != null) {
                // Caps the trailing icon's height at iconSize. A trailing tint given by the caller
                // replaces the state-based iconColor.
                Box(modifier = Modifier.sizeIn(maxHeight = TravelChipDefaults.iconSize)) {
                    TravelIcon(
                        trailingIcon,
                        tint = trailingIconColor ?: iconColor,
                        size = TravelChipDefaults.iconSize,
                    )
                }
            }
        },
        modifier = modifier.defaultMinSize(
            minWidth = TravelChipDefaults.chipMinWidth,
            minHeight = TravelChipDefaults.chipMinHeight,
        ),
        interactionSource = interactionSource,
    )
}

/**
 * Preview of an enabled, unselected chip with no icons and the default colors.
 */
@Preview
@Composable
fun PreviewChip() {
    TravelTheme {
        TravelChip(textString = "Chip", onClick = { })
    }
}
