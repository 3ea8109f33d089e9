/*
 * Builds the design system's filled, ghost and outlined buttons on top of Material 3 Button,
 * TextButton and OutlinedButton. Each style has a slot version and a string version. The slot
 * version takes text and icon lambdas. The string version wraps its string in
 * ButtonContentLayoutText, turns IconResource values into slot lambdas through
 * TravelButtonDefaults, and then forwards to the slot version. Every slot version watches its
 * interaction source's pressed state and swaps to a second ButtonColors while pressed. It then
 * lays out its content through ButtonContentLayout, which takes icon size, spacing and text style
 * from ButtonSize and ButtonType. Filled and outlined buttons get their minimum size from
 * Modifier.buttonSize, while the ghost button uses its own minimums.
 */
@file:JvmName("ButtonKt") // the facade name the Java forms call (BackButton)

@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Renders a plain string with the same size- and type-specific style that ButtonContentLayout
 * provides. Setting the style directly on Text gives string buttons the button typography even if
 * the surrounding provided style were different.
 */
@Composable
private fun ButtonContentLayoutText(
    text: String,
    size: ButtonSize = ButtonSize.Default,
    buttonType: ButtonType = ButtonType.Filled
) {
    Text(
        text = text,
        style = TravelButtonDefaults.buttonContentTextStyle(size, buttonType)
    )
}

/**
 * Draws a gap followed by the icon, so the gap always sits before the icon. The gap is always the
 * middle spacing, unlike ButtonContentLayout, which widens it for Large and Fab.
 */
@Composable
internal fun ButtonContentLayoutIcon(
    icon: IconResource,
    size: ButtonSize,
    type: ButtonType
) {
    Spacer(Modifier.width(TravelButtonDefaults.ButtonContentMiddleSpacing))
    TravelIcon(
        icon = icon,
        size = TravelButtonDefaults.iconSize(size, type)
    )
}

/**
 * Emits the leading icon, the text and the trailing icon in that order into the Material button's
 * content row, so they line up horizontally. A spacer is added only on a side that actually has an
 * icon, so a text-only button gets no extra gap around its label.
 */
@Composable
internal fun ButtonContentLayout(
    text: @Composable () -> Unit,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    size: ButtonSize = ButtonSize.Default,
    buttonType: ButtonType = ButtonType.Filled
) {
    // Use provided spacing values based on size
    val iconSpacing = when (size) {
        // Because this `when` is an expression with no else branch, any new ButtonSize value must
        // be mapped here before the file compiles. Large and Fab share the wider gap.
        ButtonSize.Default, ButtonSize.Small -> TravelButtonDefaults.ButtonContentMiddleSpacing
        ButtonSize.Large, ButtonSize.Fab -> TravelButtonDefaults.ButtonContentLargeSpacing
    }

    // Leading icon slot
    if (leadingIcon != null) {
        // Only the height is capped, at the icon size for this size and type. Slot content taller
        // than an icon therefore cannot make the row taller, but its width is left free.
        Box(modifier = Modifier.sizeIn(maxHeight = TravelButtonDefaults.iconSize(size, buttonType))) {
            leadingIcon()
        }
        Spacer(Modifier.width(iconSpacing))
    }

    // Text content with size-specific style using ProvideTextStyle
    ProvideTextStyle(
        value = TravelButtonDefaults.buttonContentTextStyle(size, buttonType)
    ) {
        // Text inside this lambda that sets no explicit style picks up the provided button style
        // as its default. Text with an explicit style, as in ButtonContentLayoutText, uses its
        // own.
        text()
    }

    // Trailing icon slot
    if (trailingIcon != null) {
        // Mirrors the leading side: the gap goes between the text and the trailing icon, never
        // after the icon.
        Spacer(Modifier.width(iconSpacing))
        Box(modifier = Modifier.sizeIn(maxHeight = TravelButtonDefaults.iconSize(size, buttonType))) {
            trailingIcon()
        }
    }
}

/**
 * Reusable button size configuration. Applies consistent sizing constraints based on ButtonSize.
 */
fun Modifier.buttonSize(size: ButtonSize): Modifier = when (size) {
    // Large fills the width it is offered and only sets a minimum height. Because buttonSize is
    // appended after the caller's modifier, a caller width such as 200.dp bounds it: fillMaxWidth
    // then fills exactly those 200.dp.
    ButtonSize.Large -> fillMaxWidth()
        .heightIn(min = TravelButtonDefaults.ButtonLargeHeight)

    // Default gets both a minimum width and the medium minimum height, so short labels still
    // produce a button of a fixed minimum width.
    ButtonSize.Default -> widthIn(min = TravelButtonDefaults.ButtonMinWidth)
        .heightIn(min = TravelButtonDefaults.ButtonMediumHeight)

    // Small and Fab set no width floor, so their width follows the content plus padding.
    ButtonSize.Small, ButtonSize.Fab -> heightIn(min = TravelButtonDefaults.ButtonMediumHeight)
}

/**
 * Shape and contentPadding default to values derived from `size`, so changing only `size` also
 * changes them unless the caller passes them explicitly. With elevation and border left null, the
 * button is flat and has no outline.
 */
@Composable
fun TravelFilledButton(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    shape: Shape = TravelButtonDefaults.buttonShape(size),
    colors: ButtonColors = TravelButtonDefaults.filledButtonColors(),
    pressedColors: ButtonColors = TravelButtonDefaults.filledPressedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = TravelButtonDefaults.buttonContentPadding(size),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null
) {
    // Reads presses from the same interactionSource that is handed to Button, so the button's own
    // touches drive the colour swap. A caller that shares this source with other components also
    // shares the pressed colours.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The whole ButtonColors object is replaced while pressed, so its disabled colours come from
    // pressedColors during a press as well.
    val correctColor = if (isPressed) pressedColors else colors

    Button(
        onClick = onClick,
        modifier = modifier.buttonSize(size),
        enabled = enabled,
        shape = shape,
        colors = correctColor,
        elevation = elevation,
        border = border,
        contentPadding = contentPadding,
        interactionSource = interactionSource
    ) {
        // The fixed Filled type selects the text style and the icon size inside the content
        // layout.
        ButtonContentLayout(
            text = text,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            size = size,
            buttonType = ButtonType.Filled
        )
    }
}

/**
 * Here `size` does not feed Modifier.buttonSize. It only affects the default shape, the text
 * style, the icon size and the icon spacing. The default contentPadding is the same for every
 * size.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelGhostButton(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    shape: Shape = TravelButtonDefaults.buttonShape(size),
    colors: ButtonColors = TravelButtonDefaults.ghostButtonColors(),
    pressedColors: ButtonColors = TravelButtonDefaults.ghostPressedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = TravelButtonDefaults.ghostButtonContentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    indication: RippleConfiguration? = TravelButtonDefaults.buttonRipple
) {
    // Setting the minimum interactive size to Dp.Unspecified stops Material from enlarging the
    // TextButton to its touch-target minimum. The ghost button can then be as small as the ghost
    // minimums below.
    val minimumInteractiveComponentSize = LocalMinimumInteractiveComponentSize provides Dp.Unspecified
    // Both values apply only to the TextButton and the slot content inside it, not to siblings
    // outside this block. A null `indication` is passed through as-is.
    CompositionLocalProvider(
        LocalRippleConfiguration provides indication,
        minimumInteractiveComponentSize
    ) {
        // The pressed state is read inside the provider block, the same way the filled button does
        // it.
        val isPressed by interactionSource.collectIsPressedAsState()
        val correctColor = if (isPressed) pressedColors else colors
        // The single positional argument of heightIn and widthIn is the minimum, so these calls
        // set floors and no maximum. They are appended after the caller's modifier.
        TextButton(
            onClick = onClick,
            modifier = modifier
                .heightIn(TravelButtonDefaults.ButtonGhostHeight)
                .widthIn(TravelButtonDefaults.ButtonGhostWidth),
            enabled = enabled,
            shape = shape,
            colors = correctColor,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            ButtonContentLayout(
                text = text,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                size = size,
                buttonType = ButtonType.Ghost
            )
        }
    }
}

/**
 * The default border is built from `enabled` and the resting `colors`, not from the pressed
 * colours. The outline therefore keeps its colour during a press while the container and content
 * colours change. Unlike the ghost button, the Material touch-target minimum stays in effect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelOutlinedButton(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonSize = ButtonSize.Default,
    shape: Shape = TravelButtonDefaults.buttonShape(size),
    colors: ButtonColors = TravelButtonDefaults.outlinedButtonColors(),
    pressedColors: ButtonColors = TravelButtonDefaults.outlinedPressedButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = TravelButtonDefaults.outlinedButtonBorder(enabled, colors = colors),
    contentPadding: PaddingValues = TravelButtonDefaults.buttonContentPadding(size),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    indication: RippleConfiguration? = TravelButtonDefaults.buttonRipple
) {
    // Only the ripple configuration is overridden here.
    CompositionLocalProvider(
        LocalRippleConfiguration provides indication
    ) {
        // Reading `.value` directly gives the same state that the `by` delegate gives in the other
        // two buttons.
        val isPressed = interactionSource.collectIsPressedAsState().value
        val correctColor = if (isPressed) pressedColors else colors
        OutlinedButton(
            onClick = onClick,
            modifier = modifier.buttonSize(size),
            enabled = enabled,
            shape = shape,
            colors = correctColor,
            elevation = elevation,
            border = border,
            contentPadding = contentPadding,
            interactionSource = interactionSource
        ) {
            ButtonContentLayout(
                text = text,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                size = size,
                buttonType = ButtonType.Outlined
            )
        }
    }
}

/**
 * `onClickColor` is forwarded as `pressedColors`. The leading slot is built by loadingIconLayout
 * from leadingIcon alone. The trailing slot is built by trailingIconLayout from `loading`, a
 * loading-icon composable and trailingIcon. So `loading` reaches only the trailing builder, and
 * `enabled` and `onClick` are passed through unchanged.
 */
@Composable
fun TravelFilledButton(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors = TravelButtonDefaults.filledButtonColors(),
    onClickColor: ButtonColors = TravelButtonDefaults.filledPressedButtonColors(),
    size: ButtonSize = ButtonSize.Default,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null
) {
    TravelFilledButton(
        text = { ButtonContentLayoutText(textString, size, ButtonType.Filled) },
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        size = size,
        colors = colors,
        pressedColors = onClickColor,
        contentPadding = TravelButtonDefaults.buttonContentPadding(size),
        interactionSource = interactionSource,
        leadingIcon = TravelButtonDefaults.loadingIconLayout(
            iconResource = leadingIcon,
            size = size,
            type = ButtonType.Filled
        ),
        trailingIcon = TravelButtonDefaults.trailingIconLayout(
            isLoading = loading,
            loadingComposable = {
                TravelButtonDefaults.FilledButtonLoadingIcon(
                    isLoading = enabled,
                    size = size
                )
            },
            trailingIcon = trailingIcon,
            size = size,
            type = ButtonType.Filled
        )
    )
}

/**
 * Works like the filled string overload. It always uses the ghost content padding, whatever the
 * size. `size` still sets the text style, icon size and spacing.
 */
@Composable
fun TravelGhostButton(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    size: ButtonSize = ButtonSize.Default,
    colors: ButtonColors = TravelButtonDefaults.ghostButtonColors(),
    onClickColor: ButtonColors = TravelButtonDefaults.ghostPressedButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null
) {
    // The ghost height and width minimums are added by the slot version after whatever modifier is
    // passed in here.
    TravelGhostButton(
        text = { ButtonContentLayoutText(textString, size, ButtonType.Ghost) },
        onClick = onClick,
        modifier = modifier.defaultMinSize(minWidth = 0.dp, minHeight = 0.dp),
        enabled = enabled,
        size = size,
        colors = colors,
        pressedColors = onClickColor,
        contentPadding = TravelButtonDefaults.ghostButtonContentPadding,
        interactionSource = interactionSource,
        leadingIcon = TravelButtonDefaults.loadingIconLayout(
            iconResource = leadingIcon,
            size = size,
            type = ButtonType.Ghost
        ),
        trailingIcon = TravelButtonDefaults.trailingIconLayout(
            isLoading = loading,
            loadingComposable = {
                TravelButtonDefaults.GhostButtonLoadingIcon(
                    isLoading = enabled,
                    size = size
                )
            },
            trailingIcon = trailingIcon,
            size = size,
            type = ButtonType.Ghost
        )
    )
}

/**
 * Passes elevation as null and rebuilds the border from `enabled` and the resting colours. This
 * matches the slot version's defaults, but any later change to those defaults will not reach
 * string-based outlined buttons.
 */
@Composable
fun TravelOutlinedButton(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    size: ButtonSize = ButtonSize.Default,
    colors: ButtonColors = TravelButtonDefaults.outlinedButtonColors(),
    onClickColor: ButtonColors = TravelButtonDefaults.outlinedPressedButtonColors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null
) {
    TravelOutlinedButton(
        text = { ButtonContentLayoutText(textString, size, ButtonType.Outlined) },
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        size = size,
        colors = colors,
        pressedColors = onClickColor,
        elevation = null,
        border = TravelButtonDefaults.outlinedButtonBorder(enabled, colors = colors),
        contentPadding = TravelButtonDefaults.buttonContentPadding(size),
        interactionSource = interactionSource,
        leadingIcon = TravelButtonDefaults.loadingIconLayout(
            iconResource = leadingIcon,
            size = size,
            type = ButtonType.Outlined
        ),
        trailingIcon = TravelButtonDefaults.trailingIconLayout(
            isLoading = loading,
            loadingComposable = {
                TravelButtonDefaults.OutlinedButtonLoadingIcon(
                    isLoading = enabled,
                    size = size
                )
            },
            trailingIcon = trailingIcon,
            size = size,
            type = ButtonType.Outlined
        )
    )
}

/**
 * Passes the resting filled colours as the pressed colours, so pressing in the interactive preview
 * shows no colour change. Large stretches across the preview width.
 */
@Preview(name = "Button Preview", showBackground = true)
@Composable
fun PreviewFilledLargeButton() {
    TravelTheme {
        TravelFilledButton(
            textString = "Filled Button",
            size = ButtonSize.Large,
            onClickColor = TravelButtonDefaults.filledButtonColors(),
            onClick = {}
        )
    }
}

/**
 * Default size shows the minimum width and medium minimum height from buttonSize.
 */
@Preview(name = "Button Preview", showBackground = true)
@Composable
fun PreviewFilledMediumButton() {
    TravelTheme {
        TravelFilledButton(
            textString = "Filled Button",
            size = ButtonSize.Default,
            onClickColor = TravelButtonDefaults.filledButtonColors(),
            onClick = {}
        )
    }
}

/**
 * Uses the real ghost pressed colours, so pressing in the interactive preview shows the swap.
 */
@Preview(name = "Ghost Button Preview", showBackground = true)
@Composable
fun PreviewGhostMediumButton() {
    TravelTheme {
        TravelGhostButton(
            textString = "Ghost Button",
            size = ButtonSize.Default,
            onClickColor = TravelButtonDefaults.ghostPressedButtonColors(),
            onClick = {}
        )
    }
}

/**
 * Small ghost button. Its width still meets the ghost minimum width, because the ghost path
 * ignores buttonSize.
 */
@Preview(name = "Ghost Button Preview", showBackground = true)
@Composable
fun PreviewGhostSmallButton() {
    TravelTheme {
        TravelGhostButton(
            textString = "GhostsmallButton",
            size = ButtonSize.Small,
            onClickColor = TravelButtonDefaults.ghostPressedButtonColors(),
            onClick = {}
        )
    }
}

/**
 * Large outlined button: the full width, with the outline drawn from the resting colours.
 */
@Preview(name = "Outline Button Preview", showBackground = true)
@Composable
fun PreviewOutlinedLargeButton() {
    TravelTheme {
        TravelOutlinedButton(
            textString = "Outlined Button",
            size = ButtonSize.Large,
            onClickColor = TravelButtonDefaults.outlinedPressedButtonColors(),
            onClick = {}
        )
    }
}

/**
 * Default-size outlined button with the normal pressed colours.
 */
@Preview(name = "Outlined Button Preview", showBackground = true)
@Composable
fun PreviewOutlinedMediumButton() {
    TravelTheme {
        TravelOutlinedButton(
            textString = "Outlined Button",
            size = ButtonSize.Default,
            onClickColor = TravelButtonDefaults.outlinedPressedButtonColors(),
            onClick = {}
        )
    }
}
