@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * This function displays a Travel radio button with label.
 *
 * @param selected Flag indicates whether this button is selected or not.
 * @param label Label of radio button.
 * @param onClick Action when user clicks this radio button.
 * @param modifier [Modifier] to be applied to this radio button.
 * @param isMandatory Flag indicates whether this radio button is mandatory or not.
 * @param enabled Flag indicates whether this radio button is enabled or not.
 * @param helperLabel Helper label of this radio button.
 * @param helperLabelIcon [IconResource] for helper icon.
 */
@Composable
@Suppress("LongParameterList")
fun TravelRadioButton(
    selected: Boolean,
    label: String,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    isMandatory: Boolean = false,
    enabled: Boolean = true,
    helperLabel: String? = null,
    helperLabelIcon: IconResource? = null,
) {
    // Colors always come from the defaults here, and a fresh interactionSource is remembered by
    // the overload.
    TravelRadioButton(
        selected = selected,
        labelComposable = {
            TravelRadioButtonLabel(
                label = label,
                mandatory = isMandatory,
            )
        },
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        helperLabelComposable = {
            if (helperLabel != null) {
                // helperLabelIcon is shown only together with a non-null helperLabel.
                TravelHelperLabel(
                    label = helperLabel,
                    icon = helperLabelIcon,
                )
            }
        },
        colors = TravelRadioButtonDefaults.colors(),
    )
}

/**
 * This function displays a group of Travel radio button with label.
 *
 * @param count The number of radio buttons in the group.
 * @param selectedIndex The index of the selected button in the group.
 * @param onClick On-click action for the radio buttons, providing the index of the clicked button.
 * @param label Returns label for the radio button at the specified index.
 * @param modifier Modifier to be applied to this group of radio buttons.
 * @param enabled Flag indicates whether these radio buttons are enabled or not.
 * @param helperLabel Returns helper label for the radio button at the specified index.
 * @param helperLabelIcon Returns icon resource for the helper icon at the specified index.
 */
@Composable
fun TravelRadioButtonGroup(
    count: Int,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    label: (Int) -> String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    helperLabel: ((Int) -> String)? = null,
    helperLabelIcon: ((Int) -> IconResource?)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        // A count of 0 gives an empty column. A selectedIndex outside 0 until count marks no
        // button as selected.
        repeat(count) { buttonIndex ->
            TravelRadioButton(
                selected = selectedIndex == buttonIndex,
                label = label(buttonIndex),
                onClick = { onClick(buttonIndex) },
                enabled = enabled,
                helperLabel = helperLabel?.invoke(buttonIndex),
                helperLabelIcon = helperLabelIcon?.invoke(buttonIndex),
            )
        }
    }
}

/**
 * This function displays a Travel radio button.
 *
 * @param selected Flag indicates whether this button is selected or not.
 * @param labelComposable Composable function that displays label of this button.
 * @param onClick Action when user clicks this radio button.
 * @param modifier [Modifier] to be applied to this radio button.
 * @param enabled Flag indicates whether this radio button is enabled or not.
 * @param helperLabelComposable (optional) Composable function that displays helper label of this button.
 * @param colors [TravelRadioButtonDefaults] to configure color of this radio button.
 * @param interactionSource [MutableInteractionSource] to pass user interactions from outside.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("LongParameterList")
fun TravelRadioButton(
    selected: Boolean,
    labelComposable: @Composable () -> Unit,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    helperLabelComposable: (@Composable () -> Unit)? = null,
    colors: TravelRadioButtonDefaults.TravelRadioButtonButtonColors = TravelRadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Sizing the column to its minimum intrinsic width keeps the fillMaxWidth label from
    // stretching to the parent's full width; the helper label then shares that width.
    Column(modifier = modifier.width(IntrinsicSize.Min)) {
        // With a null onClick the row is not selectable and the selector below gets no selectable
        // either, so the button is display-only.
        val selectableModifier = if (onClick != null) {
            Modifier.selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
        } else {
            Modifier
        }
        // The whole row shows no ripple; only the selector itself does.
        CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.none) {
            Row(
                modifier = selectableModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The selector has its own selectable and interactionSource, so a tap on the
                // selector is handled there with a primary ripple. A tap on the label reaches the
                // row's selectable without a ripple. Both paths call the same onClick.
                CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.primary) {
                    TravelRadioButtonSelector(
                        selected = selected,
                        onClick = onClick,
                        modifier = Modifier,
                        enabled = enabled,
                        colors = colors,
                        interactionSource = interactionSource,
                    )
                }
                labelComposable()
            }
        }
        // This padded column is laid out even when no helper label is given.
        Column(
            modifier = Modifier.padding(
                start = TravelTheme.spacing.small2,
                top = TravelTheme.spacing.small2,
            ),
        ) {
            helperLabelComposable?.invoke()
        }
    }
}

/**
 * This function displays a group of Travel radio button.
 *
 * @param count The number of radio buttons in the group.
 * @param selectedIndex The index of the selected button in the group.
 * @param onClick On-click action for the radio buttons, providing the index of the clicked button.
 * @param labelComposable Returns composable function that displays label of radio button at specified index.
 * @param modifier Modifier to be applied to this group of radio buttons.
 * @param enabled Flag indicates whether these radio buttons are enabled or not.
 * @param helperLabelComposable  Returns composable function that displays helper label of radio button at specified index.
 */
@Composable
fun TravelRadioButtonGroup(
    count: Int,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    labelComposable: @Composable (Int) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    helperLabelComposable: (@Composable (Int) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        // The helper wrapper is always non-null, so every button gets a helper column even when
        // helperLabelComposable is null.
        repeat(count) { idx ->
            TravelRadioButton(
                selected = selectedIndex == idx,
                labelComposable = { labelComposable(idx) },
                onClick = { onClick(idx) },
                enabled = enabled,
                helperLabelComposable = {
                    helperLabelComposable?.invoke(idx)
                },
            )
        }
    }
}

/**
 * This function displays a group of Travel radio button.
 *
 * @param items Items to be used to create radio buttons.
 * @param isSelected Function that returns true if specified item is selected.
 * @param onClick On-click action for the radio buttons, providing the clicked item.
 * @param labelComposable Returns composable function that displays label of radio button for specified item.
 * @param modifier Modifier to be applied to this group of radio buttons.
 * @param enabled Flag indicates whether these radio buttons are enabled or not.
 * @param helperLabelComposable  Returns composable function that displays helper label of radio button for specified item.
 */
@Composable
fun <T> TravelRadioButtonGroup(
    items: List<T>,
    isSelected: (T) -> Boolean,
    onClick: (T) -> Unit,
    labelComposable: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    helperLabelComposable: (@Composable (T) -> Unit)? = null,
) {
    Column(
        modifier = modifier,
    ) {
        // Selection is decided per item by isSelected, so several items can appear selected at
        // once. If none match, nothing is selected.
        items.forEach { item ->
            TravelRadioButton(
                selected = isSelected(item),
                labelComposable = { labelComposable(item) },
                onClick = { onClick(item) },
                enabled = enabled,
                helperLabelComposable = {
                    helperLabelComposable?.invoke(item)
                },
            )
        }
    }
}

@Composable
@TravelThemePreview
fun PreviewRadioButton() {
    TravelTheme {
        TravelRadioButton(
            selected = false,
            label = "",
            onClick = {},
        )
    }
}

@Composable
@TravelThemePreview
fun PreviewRadioButtonGroup() {
    TravelTheme {
        TravelRadioButtonGroup(
            count = 2,
            selectedIndex = 0,
            onClick = {},
            label = { "" },
        )
    }
}

@Composable
fun TravelRadioButtonLabel(
    modifier: Modifier = Modifier,
    label: String = "",
    mandatory: Boolean = false,
) {
    // The start padding on the label sets the gap between the selector and the text.
    val spacing = TravelTheme.spacing
    TravelText(
        text = label,
        modifier = modifier
            .padding(start = spacing.small2)
            .fillMaxWidth(),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodyMedium,
        required = mandatory,
        requiredColor = TravelTheme.colors.accentPrimary,
    )
}

@Composable
fun TravelRadioButtonSelector(
    selected: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: TravelRadioButtonDefaults.TravelRadioButtonButtonColors = TravelRadioButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The dot radius animates over 100ms between 0 and half of radioButtonInnerDotSize. On
    // deselect the dot keeps shrinking until it reaches 0.
    val dotRadius = animateDpAsState(
        targetValue = if (selected) TravelRadioButtonDefaults.RadioButtonInnerDotSize / 2 else 0.dp,
        animationSpec = tween(durationMillis = 100),
        label = "AnimateDpAsStateForRadioButtonDot",
    )
    val radioColor = colors.radioColor(enabled, selected)
    val radioBackgroundColor = colors.radioBackgroundColor(enabled)

    // The ripple is unbounded, with its radius at half of radioButtonSize, so it can spread past
    // the drawn ring.
    val selectableModifier = if (onClick != null) {
        Modifier.selectable(
            selected = selected,
            interactionSource = interactionSource,
            indication = ripple(
                bounded = false,
                radius = TravelRadioButtonDefaults.RadioButtonSize / 2,
                color = TravelTheme.colors.primaryContainer,
            ),
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick,
        )
    } else {
        Modifier
    }

    // The selectable is applied before wrapContentSize and size. The touch area therefore takes
    // the incoming constraints, while the drawing stays a fixed-size square centred in them.
    Canvas(
        modifier = modifier
            .then(selectableModifier)
            .wrapContentSize(Alignment.Center)
            .size(TravelRadioButtonDefaults.RadioButtonSize),
    ) {
        // The outer ring's radius is reduced by half the stroke so the stroke's outer edge stays
        // inside radioButtonDotSize. The fill is reduced by the full stroke so it sits inside the
        // ring. For example, a 20dp dot size with a 2dp stroke gives a ring centreline at 9dp and
        // a fill radius of 8dp.
        val strokeWidth = TravelRadioButtonDefaults.RadioStrokeWidth.toPx()
        // Outer ring
        drawCircle(
            color = radioColor.value,
            radius = (TravelRadioButtonDefaults.RadioButtonDotSize / 2).toPx() - strokeWidth / 2,
            style = Stroke(width = strokeWidth),
        )
        // Fill inside the ring
        drawCircle(
            color = radioBackgroundColor.value,
            radius = (TravelRadioButtonDefaults.RadioButtonDotSize / 2).toPx() - strokeWidth,
            style = Fill,
        )
        // Selected dot
        if (dotRadius.value > 0.dp) {
            // The dot is drawn last so it lies on top of the background fill, in the same colour
            // as the ring.
            drawCircle(
                color = radioColor.value,
                radius = dotRadius.value.toPx(),
                style = Fill,
            )
        }
    }
}
