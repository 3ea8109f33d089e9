/*
 * Builds an extended floating action button that shrinks to its icon while a list scrolls down and
 * shows its label again otherwise. The public composable fills design-system defaults for button
 * size Fab and forwards everything to the internal composable. The internal composable gets a
 * remembered state object wrapping the LazyListState and collects its scroll direction. That
 * direction drives both the Row padding and the label's AnimatedVisibility, using the two
 * transitions declared at the top. The enabled flag picks normal or disabled colors and gates the
 * click callback.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Chat
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.helper.toPainter
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * The label fades out linearly while its width shrinks with an ease-out curve, both over the same
 * 300 ms and both starting at once, so the button narrows as the text disappears.
 */
internal val ExtendedFabCollapseAnimation: ExitTransition =
    fadeOut(tween(300, 0, CubicBezierEasing(0f, 0f, 1f, 1f))) +
        shrinkHorizontally(tween(300, 0, CubicBezierEasing(0.2f, 0f, 0f, 1f)))

/**
 * Width grows immediately over 300 ms, but the fade-in waits 100 ms, so the text starts appearing
 * only after some room has opened; both end within 400 ms.
 */
internal val ExtendedFabExpandAnimation: EnterTransition =
    fadeIn(tween(300, 100, CubicBezierEasing(0f, 0f, 1f, 1f))) +
        expandHorizontally(tween(300, 0, CubicBezierEasing(0.2f, 0f, 0f, 1f)))

@Composable
internal fun InternalTravelExtendedFloatingActionButton(
    label: String,
    lazyListState: LazyListState,
    textStyle: TextStyle,
    icon: IconResource.ImageVector,
    shape: Shape,
    shadow: ShadowData,
    enabled: Boolean,
    colors: TravelExtendedFABColors,
    paddingValues: PaddingValues,
    onClick: ()->Unit,
    modifier: Modifier = Modifier
) {

    // collectAsState starts from IDLE until the flow emits, so the first composition always shows
    // the full label.
    val scrollDirection by rememberTravelExtendedFABState(lazyListState = lazyListState)
        .scrollDirection.collectAsState(initial = ScrollDirection.IDLE)
    // While the list scrolls down the button collapses to its icon
    val isScrollingDown = scrollDirection == ScrollDirection.DOWN

    // The label, icon tint and border each switch to their disabled variants, while the container
    // color stays the same in both states.
    val labelColor = if(enabled)
        colors.labelColor
    else
        colors.disabledLabelColor
    val contentColor = if(enabled)
        colors.contentColor
    else
        colors.disabledContentColor
    val borderColor = if(enabled)
        colors.borderColor
    else
        colors.disabledBorderColor

    val containerColor = colors.containerColor

    // The border uses the button's own shape so the 1 dp outline follows its corners, and
    // defaultMinSize keeps the button at least the default size even when collapsed with zero
    // padding.
    FloatingActionButton(
        modifier = modifier
            .defaultMinSize(
                minWidth = TravelExtendedFABDefaults.minWidth,
                minHeight = TravelExtendedFABDefaults.minHeight
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = shape
            )
            .shadow(shadow),
        onClick = { if (enabled) onClick() },
        shape = shape,
        containerColor = containerColor,
        contentColor = colors.contentColor
    ) {
        // When collapsed, the padding drops to zero so only the icon remains inside the minimum
        // size; otherwise the caller's padding applies.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(if (isScrollingDown) PaddingValues(0.dp) else paddingValues),
        ) {
            // The icon size comes from the Fab button size, the same size whose text style, shape
            // and padding are the public defaults.
            Icon(
                painter = icon.toPainter(),
                contentDescription = null,
                tint = contentColor,
                modifier = Modifier.size(
                    TravelButtonDefaults.iconSize(
                        ButtonSize.Fab
                    )
                )
            )

            // Only DOWN hides the label; IDLE and any other direction keep it visible.
            AnimatedVisibility(
                visible = !isScrollingDown,
                enter = ExtendedFabExpandAnimation,
                exit = ExtendedFabCollapseAnimation
            ) {
                // The start padding is inside the animated content, so the gap between icon and
                // text shrinks and grows together with the label.
                TravelText(
                    text = label,
                    modifier = Modifier.padding(
                        start = TravelTheme.spacing.small3,
                    ),
                    style = textStyle,
                    color = labelColor
                )
            }
        }
    }
}

/**
 * lazyListState is required because it alone decides whether the label is shown; all styling
 * arguments default to the Fab size and the extended FAB defaults.
 */
@Composable
fun TravelExtendedFloatingActionButton(
    label: String,
    icon: IconResource.ImageVector,
    onClick: ()->Unit,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = TravelButtonDefaults.buttonContentTextStyle(ButtonSize.Fab),
    shape: Shape = TravelButtonDefaults.buttonShape(ButtonSize.Fab),
    shadow: ShadowData = TravelExtendedFABDefaults.shadow,
    colors: TravelExtendedFABColors = TravelExtendedFABDefaults.colors(),
    paddingValues: PaddingValues = TravelButtonDefaults.buttonContentPadding(ButtonSize.Fab)
) {
    InternalTravelExtendedFloatingActionButton(
        label = label,
        lazyListState = lazyListState,
        textStyle = textStyle,
        icon = icon,
        shape = shape,
        shadow = shadow,
        enabled = enabled,
        colors = colors,
        paddingValues = paddingValues,
        onClick = onClick,
        modifier = modifier,
    )
}

/**
 * The preview's list state is fresh and never scrolls, so the button always renders expanded with
 * its label.
 */
@Preview(showSystemUi = true)
@Composable
internal fun TravelExtendedFloatingActionButtonPreview() {
    TravelTheme {
        TravelExtendedFloatingActionButton(
            label = "hello",
            icon = IconResource.ImageVector(Icons.Outlined.Chat),
            onClick = {},
            lazyListState = rememberLazyListState()
        )
    }
}


/**
 * remember has no key, so the returned state keeps wrapping the first LazyListState passed in; a
 * different list state given on a later recomposition is not picked up.
 */
@Composable
fun rememberTravelExtendedFABState(
    lazyListState: LazyListState
): TravelExtendedFABState {
    return remember {
        TravelExtendedFABState(lazyListState)
    }
}
