/*
 * Renders a checkbox row whose square is drawn by hand on a Canvas, with an optional label, helper
 * text and error text beneath it. The overload that takes strings wraps them in label composables
 * and passes them to the overload that takes composable slots. That overload makes the whole row
 * selectable and places the selector inside it. Ripples are turned off for the row and turned back
 * on only around the selector. The selector looks up its colours for the current enabled, checked
 * and error state and draws either the filled, ticked box or the empty outlined box.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

@file:JvmName("CheckboxKt")

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.semantics.Role
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.filled.Checkbox
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlin.math.floor

/**
 * Turns the plain strings into slot lambdas. The label slot is always emitted, even when the text
 * is empty. A null helperLabel or errorLabel gives a lambda that emits nothing, and its icon is
 * then unused. onCheckedChange takes no Boolean, so the caller flips its own checked state.
 */
@Composable
fun TravelCheckbox(
    onCheckedChange: (() -> Unit)?,
    modifier: Modifier = Modifier,
    label: String = "",
    checked: Boolean = false,
    enabled: Boolean = true,
    isMandatory: Boolean = false,
    helperLabel: String? = null,
    helperLabelIcon: IconResource? = null,
    isError: Boolean = false,
    errorLabel: String? = null,
    errorLabelIcon: IconResource? = null,
    interactionSource: MutableInteractionSource = remember {
        // A default source is remembered for each call site; passing one in lets a caller observe
        // presses on the box, because it is handed on to the selector's selectable.
        MutableInteractionSource()
    },
    colors: TravelCheckboxDefaults.TravelCheckboxColors = TravelCheckboxDefaults.colors(),
) {
    TravelCheckbox(
        labelComposable = { TravelCheckboxLabel(text = label, isMandatory = isMandatory) },
        modifier = modifier,
        onCheckedChange = onCheckedChange,
        checked = checked,
        enabled = enabled,
        helperLabelComposable = {
            helperLabel?.let {
                TravelHelperLabel(
                    label = it,
                    icon = helperLabelIcon,
                )
            }
        },
        isError = isError,
        errorLabelComposable = {
            errorLabel?.let {
                TravelErrorLabel(
                    label = it,
                    icon = errorLabelIcon,
                )
            }
        },
        interactionSource = interactionSource,
        colors = colors,
    )
}

/**
 * Slot-based overload. The error slot only appears when isError is true, but isError also changes
 * the selector's colours, even when there is no error slot.
 */
@Composable
fun TravelCheckbox(
    labelComposable: @Composable () -> Unit,
    onCheckedChange: (() -> Unit)?,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    helperLabelComposable: @Composable (() -> Unit)? = null,
    isError: Boolean = false,
    errorLabelComposable: @Composable (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
    colors: TravelCheckboxDefaults.TravelCheckboxColors = TravelCheckboxDefaults.colors(),
) {
    // No ripple for the component as a whole; only the selector shows one
    CompositionLocalProvider(
        LocalRippleConfiguration provides TravelTheme.ripple.none,
    ) {
        // Stacks the interactive row above the helper and error area, and receives the caller's
        // modifier, so outer sizing applies to the whole component.
        Column(modifier = modifier) {
            Row(
                modifier = if (onCheckedChange != null) {
                    // Makes the label area a checkbox target with the same callback as the box. A
                    // tap on the box itself goes to the selector's own selectable instead, so one
                    // tap does not fire both.
                    Modifier.selectable(
                        selected = checked,
                        enabled = enabled,
                        role = Role.Checkbox,
                        onClick = onCheckedChange,
                    )
                } else {
                    // With no callback, neither the row nor the selector is selectable, and the
                    // component only shows its state.
                    Modifier
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Provides the primary ripple again just for this subtree, so the selector's
                // ripple(...) shows even though the outer provider disables ripples.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides TravelTheme.ripple.primary,
                ) {
                    TravelCheckboxSelector(
                        checked = checked,
                        onCheckedChange = onCheckedChange,
                        enabled = enabled,
                        isError = isError,
                        colors = colors,
                        interactionSource = interactionSource,
                    )
                }
                labelComposable()
            }

            Column(
                modifier = Modifier.padding(
                    start = TravelTheme.spacing.small2,
                    top = TravelTheme.spacing.small2,
                ),
            ) {
                // The helper slot is shown whether or not there is an error; when both appear, the
                // helper sits above the error.
                helperLabelComposable?.invoke()

                // Both conditions are needed: a slot without isError stays hidden, and isError
                // without a slot shows only the error colours.
                if (isError && errorLabelComposable != null) {
                    errorLabelComposable()
                }
            }
        }
    }
}

/**
 * Preview with every default: unchecked, enabled, empty label, no helper or error, and a click
 * handler that does nothing.
 */
@TravelComponentPreview
@Composable
fun PreviewCheckbox() {
    TravelTheme {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Undefined parameters")
            TravelCheckbox(
                onCheckedChange = {
                },
            )
        }
    }
}

/**
 * Label text with small2 start padding to separate it from the box; fillMaxWidth takes the rest of
 * the row width. isMandatory is passed to TravelText as required, together with the accentPrimary
 * colour.
 */
@Composable
fun TravelCheckboxLabel(
    modifier: Modifier = Modifier,
    text: String = "",
    isMandatory: Boolean = false,
) {
    TravelText(
        modifier = modifier
            .padding(
                start = TravelTheme.spacing.small2,
            )
            .fillMaxWidth(1f),
        color = TravelTheme.colors.onCanvasPrimary,
        requiredColor = TravelTheme.colors.accentPrimary,
        required = isMandatory,
        text = text,
        style = TravelTheme.typography.bodyMedium,
    )
}

@Composable
fun TravelCheckboxSelector(
    checked: Boolean,
    onCheckedChange: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isError: Boolean = false,
    colors: TravelCheckboxDefaults.TravelCheckboxColors = TravelCheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource = remember {
        MutableInteractionSource()
    },
) {
    // These are read through .value inside the Canvas draw block below, so each draw uses the
    // colour for the current enabled, checked and error state.
    val checkboxBorderColor = colors.checkboxBorderColor(enabled, checked, isError)
    val checkboxBackgroundColor = colors.checkboxBackgroundColor(enabled, checked, isError)

    // The check mark vector is turned into a painter and drawn later at its intrinsic size,
    // without scaling it to the box.
    val painter = IconResource.ImageVector(Icons.Filled.Checkbox).toPainter()

    val toggleableModifier =
        if (onCheckedChange != null) {
            // The box's own selectable. Its ripple is unbounded with a radius of half of
            // CheckboxSize, so the circle just covers the square canvas, and it uses the hoisted
            // interactionSource.
            Modifier.selectable(
                selected = checked,
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = false,
                    radius = TravelCheckboxDefaults.CheckboxSize / 2,
                    color = TravelTheme.colors.primaryContainer,
                ),
                enabled = enabled,
                role = Role.Checkbox,
                onClick = onCheckedChange,
            )
        } else {
            Modifier
        }

    // wrapContentSize before size keeps the canvas at CheckboxSize and centred, even when the
    // incoming constraints are larger.
    Canvas(
        modifier
            .then(toggleableModifier)
            .wrapContentSize(Alignment.Center)
            .size(TravelCheckboxDefaults.CheckboxSize),
    ) {
        // halfStrokeWidth is left unfloored while strokeWidth is floored. For example, a 5.5 px
        // stroke gives strokeWidth 5 and halfStrokeWidth 2.75, so offsets that use the half can be
        // off by a fraction of a pixel from the painted line.
        val halfStrokeWidth = TravelCheckboxDefaults.CheckboxStrokeWidth.toPx() / 2
        val strokeWidth = floor(TravelCheckboxDefaults.CheckboxStrokeWidth.toPx())

        // Checked: filled box, outline and check mark; unchecked: inset box and outline
        if (checked) {
            // Fills the full inner square, which starts CheckboxPadding in from the canvas corner,
            // with the checked background colour.
            drawRoundRect(
                color = checkboxBackgroundColor.value,
                cornerRadius = CornerRadius(
                    TravelCheckboxDefaults.RadiusSize.toPx(),
                    TravelCheckboxDefaults.RadiusSize.toPx(),
                ),
                topLeft = Offset(
                    TravelCheckboxDefaults.CheckboxPadding.toPx(),
                    TravelCheckboxDefaults.CheckboxPadding.toPx(),
                ),
                size = Size(
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx(),
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx(),
                ),
                style = Fill,
            )
            // A stroke is centred on its path, so the rectangle is inset by half the stroke and
            // shrunk by the whole stroke. Its outer edge then lines up with the fill, and the
            // corner radius is cut by half the stroke so the outer curve matches the fill's
            // corners.
            drawRoundRect(
                color = checkboxBorderColor.value,
                size = Size(
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                ),
                topLeft = Offset(
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + halfStrokeWidth,
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + halfStrokeWidth,
                ),
                cornerRadius = CornerRadius(
                    TravelCheckboxDefaults.RadiusSize.toPx() - halfStrokeWidth,
                    TravelCheckboxDefaults.RadiusSize.toPx() - halfStrokeWidth,
                ),
                style = Stroke(width = strokeWidth),
            )
            // Places the mark 2×stroke to the right of the padding and 2×stroke plus half a stroke
            // below it. With a 5 px stroke, that gives left = padding + 10 and top = padding +
            // 12.75.
            translate(
                left = TravelCheckboxDefaults.CheckboxPadding.toPx() + strokeWidth * 2,
                top = TravelCheckboxDefaults.CheckboxPadding.toPx() + strokeWidth * 2 + halfStrokeWidth,
            ) {
                with(painter) {
                    draw(size = intrinsicSize)
                }
            }
        } else {
            // The unchecked fill starts one full stroke inside the top-left but keeps size inner −
            // stroke, so its right and bottom edges reach padding + inner. Its radius is reduced
            // by a full stroke.
            drawRoundRect(
                color = checkboxBackgroundColor.value,
                cornerRadius = CornerRadius(
                    TravelCheckboxDefaults.RadiusSize.toPx() - strokeWidth,
                    TravelCheckboxDefaults.RadiusSize.toPx() - strokeWidth,
                ),
                topLeft = Offset(
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + strokeWidth,
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + strokeWidth,
                ),
                size = Size(
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                ),
                style = Fill,
            )
            // Same outline geometry as in the checked branch. It is drawn after the fill so the
            // border covers the fill's edges.
            drawRoundRect(
                color = checkboxBorderColor.value,
                style = Stroke(width = strokeWidth),
                size = Size(
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                    TravelCheckboxDefaults.CheckboxInnerSize.toPx() - strokeWidth,
                ),
                topLeft = Offset(
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + halfStrokeWidth,
                    TravelCheckboxDefaults.CheckboxPadding.toPx() + halfStrokeWidth,
                ),
                cornerRadius = CornerRadius(
                    TravelCheckboxDefaults.RadiusSize.toPx() - halfStrokeWidth,
                    TravelCheckboxDefaults.RadiusSize.toPx() - halfStrokeWidth,
                ),
            )
        }
    }
}
