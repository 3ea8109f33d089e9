package jp.co.valvilio.travel.andro.design.foundation.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLoading
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.map.TravelMapFloatingButtonDefaults.TravelMapFloatingButtonColors
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Implementation of [TravelMapFloatingButton] widget which takes a text label.
 */

@Composable
fun TravelMapFloatingButton(
    textString: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    loading: Boolean = false,
    shape: Shape = TravelMapFloatingButtonDefaults.shape,
    colors: TravelMapFloatingButtonColors = TravelMapFloatingButtonDefaults.colors(),
    type: MapFloatingButtonType = MapFloatingButtonType.Small,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    leadingIcon: IconResource? = null,
    trailingIcon: IconResource? = null
) {
    // Delegates to the composable-label overload. Note that selected defaults to false here but to
    // true in the other overloads.
    TravelMapFloatingButton(
        modifier = modifier,
        onClick = onClick,
        enabled = enabled,
        selected = selected,
        type = type,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource,
        labelComposable = {
            TravelText(
                text = textString,
                modifier = Modifier.padding(start = TravelTheme.spacing.small2),
                style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        },
        leadingIconComposable = {
            if (loading) {
                // When loading, the spinner replaces the leading icon even if one is given. Its
                // color is resolved from the same enabled, selected and pressed state as the
                // label, so it changes with the label on press.
                val loadingIconColor =
                    colors.contentColor(
                        enabled = enabled,
                        isSelected = selected,
                        isPressed = interactionSource.collectIsPressedAsState()
                    ).value

                // PaddingValues with only start set leaves every side at zero, so the spinner adds
                // no inset beyond the button's own padding.
                TravelLoading(
                    padding = PaddingValues(start = 0.dp),
                    color = loadingIconColor
                )
            } else if (leadingIcon != null) {
                // The leading icon is drawn at the fixed default icon size whatever the resource's
                // own size.
                TravelIcon(leadingIcon, size = TravelMapFloatingButtonDefaults.iconSize)
            }
        },
        trailingIconComposable = {
            if (trailingIcon != null) {
                // Caps the trailing slot's height at iconSize so a trailing icon cannot make the
                // row taller than a leading icon would.
                Box(modifier = Modifier.sizeIn(maxHeight = TravelMapFloatingButtonDefaults.iconSize)) {
                    TravelIcon(
                        trailingIcon,
                        size = TravelMapFloatingButtonDefaults.iconSize
                    )
                }
            }
        }
    )
}

/**
 * Implementation of [TravelMapFloatingButton] widget which allows composable label and icons
 *
 * @param onClick called when this FloatingButton is clicked
 * @param labelComposable the content for label of the FloatingButton
 * @param leadingIconComposable optional composable to display before [labelComposable]
 *  @param trailingIconComposable optional composable to display after [labelComposable]
 * @param modifier the [Modifier] to be applied to this FloatingButton
 * @param enabled whether or not this FloatingButton will handle input events and appear enabled
 * for semantics purposes.
 * @param shape defines the shape of this FloatingButton's container
 * @param colors [TravelMapFloatingButtonColors] that will be used to resolve the colors used for this
 * FloatingButton in different states. See [TravelMapFloatingButtonDefaults.colors].
 * @param type define the type of this FloatingButton.
 * @param interactionSource the [MutableInteractionSource] whose pressed state is used to resolve
 * the colors of this FloatingButton.
 */
@Suppress("LongParameterList")
@Composable
fun TravelMapFloatingButton(
    onClick: () -> Unit,
    labelComposable: @Composable () -> Unit,
    leadingIconComposable: @Composable (() -> Unit)?,
    trailingIconComposable: @Composable (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    type: MapFloatingButtonType = MapFloatingButtonType.Small,
    shape: Shape = TravelMapFloatingButtonDefaults.shape,
    colors: TravelMapFloatingButtonColors = TravelMapFloatingButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // One pressed state is shared by the label, leading and trailing color lookups, so all three
    // always resolve to the same color.
    val isPressed = interactionSource.collectIsPressedAsState()
    TravelMapFloatingButton(
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        type = type,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource,
        contentComposable = {
            FloatingButtonContent(
                labelComposable = labelComposable,
                labelTextStyle = TravelMapFloatingButtonDefaults.textStyle,
                leadingIconComposable = leadingIconComposable,
                contentColor = colors.contentColor(
                    enabled = enabled,
                    isSelected = selected,
                    isPressed = isPressed
                ).value,
                trailingIconComposable = trailingIconComposable,
                leadingIconColor = colors.contentColor(
                    enabled = enabled,
                    isSelected = selected,
                    isPressed = isPressed
                ).value,
                trailingIconColor = colors.contentColor(
                    enabled = enabled,
                    isSelected = selected,
                    isPressed = isPressed
                ).value,
                modifier = Modifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = enabled,
                        onClick = { onClick() }
                    )
                    .defaultMinSize(minHeight = TravelMapFloatingButtonDefaults.minHeight(type))
                    .padding(TravelMapFloatingButtonDefaults.FloatingPadding(type))
            )
        }
    )
}

/**
 * Implementation of [TravelMapFloatingButton] widget which allows any composable content.
 *
 * @param contentComposable the content for the FloatingButton
 * @param modifier the [Modifier] to be applied to this FloatingButton
 * @param enabled whether or not this FloatingButton will handle input events and appear enabled
 * for semantics purposes.
 * @param shape defines the shape of this FloatingButton's container
 * @param colors [TravelMapFloatingButtonColors] that will be used to resolve the colors used for this
 * FloatingButton in different states. See [TravelMapFloatingButtonDefaults.colors].
 * @param type define the type of this FloatingButton.
 * @param interactionSource the [MutableInteractionSource] representing the stream of
 * [Interaction]s for this FloatingButton. You can create and pass in your own `remember`ed
 * instance to observe [Interaction]s and customize the appearance / behavior of this FloatingButton
 * in different states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TravelMapFloatingButton(
    contentComposable: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = true,
    type: MapFloatingButtonType = MapFloatingButtonType.Small,
    shape: Shape = TravelMapFloatingButtonDefaults.shape,
    colors: TravelMapFloatingButtonColors = TravelMapFloatingButtonDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Ripple is switched off for everything inside, so pressed feedback comes only from the
    // pressed-state colors resolved below, not from a ripple drawn by Surface or by the content's
    // clickable.
    CompositionLocalProvider(
        LocalRippleConfiguration provides TravelTheme.ripple.none
    ) {
        // Read once here and passed to both color lookups, so background and content switch
        // together on press.
        val isPressed = interactionSource.collectIsPressedAsState()
        // Surface gets the same interactionSource that isPressed reads, so its background and
        // content colors follow presses on the surface. The semantics modifier on it always
        // reports the Button role.
        Surface(
            // The surface itself does nothing on click; the content handles clicks.
            onClick = remember<() -> Unit> { {} },
            modifier = modifier
                .semantics(properties = remember<SemanticsPropertyReceiver.() -> Unit> { { role = Role.Button } })
                .heightIn(min = TravelMapFloatingButtonDefaults.minHeight(type))
                .shadow(TravelTheme.shadow.floatingShadow),
            enabled = enabled,
            shape = shape,
            color = colors.backgroundColor(enabled, selected, isPressed).value,
            contentColor = colors.contentColor(enabled, selected, isPressed).value,
            interactionSource = interactionSource
        ) {
            // Enforces the per-type minimum size inside the surface. Smaller content is centered
            // rather than pinned to a corner.
            Box(
                modifier = Modifier.defaultMinSize(
                    minWidth = TravelMapFloatingButtonDefaults.minWidth(type),
                    minHeight = TravelMapFloatingButtonDefaults.minHeight(type)
                ),
                contentAlignment = Alignment.Center,
            ) {
                contentComposable()
            }
        }
    }
}

/**
 * Lays out the leading icon, label and trailing icon in one centered row. A null icon slot emits
 * nothing, but its spacer stays.
 */
@Composable
internal fun FloatingButtonContent(
    labelComposable: @Composable () -> Unit,
    labelTextStyle: TextStyle,
    leadingIconComposable: @Composable (() -> Unit)?,
    contentColor: Color,
    trailingIconComposable: @Composable (() -> Unit)?,
    leadingIconColor: Color,
    trailingIconColor: Color,
    modifier: Modifier = Modifier,
) {
    // The label text style and content color apply to the whole row. The icon slots below override
    // only the content color.
    CompositionLocalProvider(
        LocalContentColor provides contentColor,
        LocalTextStyle provides labelTextStyle
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            leadingIconComposable?.let {
                CompositionLocalProvider(LocalContentColor provides leadingIconColor) {
                    it()
                }
            }
            // Both spacers are always emitted, even when an icon slot is null. A label without
            // icons therefore still gets small2 on each side, on top of the start padding the text
            // overload already adds.
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
            // weight with fill = false lets the label shrink when the row is width-constrained,
            // keeping the icons visible, but never stretches it to fill spare width.
            Box(modifier = Modifier.weight(1f, fill = false)) {
                labelComposable()
            }
            Spacer(modifier = Modifier.width(TravelTheme.spacing.small2))
            trailingIconComposable?.let {
                CompositionLocalProvider(LocalContentColor provides trailingIconColor) {
                    it()
                }
            }
        }
    }
}

/**
 * Reached only by the preview tooling, hence the unused suppression.
 */
@Suppress("unused")
@Preview(showBackground = true)
@Composable
internal fun PreviewFloatingButton() {
    TravelTheme {
        TravelMapFloatingButton(
            textString = "",
            onClick = { }
        )
    }
}
