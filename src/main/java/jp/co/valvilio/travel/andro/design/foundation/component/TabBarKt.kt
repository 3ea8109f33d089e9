/*
 * Builds a bottom tab bar from Compose layouts. TravelBottomTabBar draws a shadowed Surface
 * holding a Row that pads for window insets, clamps its height and marks its children as one
 * selectable group, then runs the caller's RowScope content inside it. Each TravelBottomTabBarItem
 * is a weighted Column in that Row and stacks a badge-wrapped icon above a label. The String-label
 * overload builds the text and icon and forwards them to the slot-based overload. Selection state
 * is not kept here: the caller passes selected and gets the tab position back through onClick.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Convenience item that builds its own label and icon. The selected flag picks both the icon drawn
 * (selectedIcon or icon) and the colour shared by label and tint. Because onClick receives
 * position, one handler can serve every tab, but position defaults to 0, so callers sharing a
 * handler must pass distinct values.
 */
@Composable
public fun RowScope.TravelBottomTabBarItem(
    selected: Boolean,
    label: String,
    onClick: (Int) -> Unit,
    icon: IconResource,
    selectedIcon: IconResource,
    modifier: Modifier = Modifier,
    badge: BadgeType = BadgeType.None,
    position: Int = 0,
) {
    // The slot overload takes a no-argument click, so this lambda captures position and reports it
    // on each tap.
    TravelBottomTabBarItem(
        labelComposable = {
            TravelText(
                text = label,
                style = TravelBottomTabBarItemDefaults.textStyle,
                color = TravelBottomTabBarItemDefaults.labelColor(selected),
                maxLines = 2,
                overflow = TextOverflow.Visible,
                textAlign = TextAlign.Center
            )
        },
        onClick = { onClick.invoke(position) },
        iconComposable = {
            val context = LocalContext.current
            // Icons follow the system font scale, but never beyond 1.2x
            val fontScale = minOf(context.resources.configuration.fontScale, 1.2f)
            TravelIcon(
                icon = if (selected) selectedIcon else icon,
                size = TravelBottomTabBarItemDefaults.iconSize,
                tint = TravelBottomTabBarItemDefaults.labelColor(selected),
                flipRTL = false,
                imageViewFontDefaultScale = fontScale
            )
        },
        modifier = modifier,
        badge = badge
    )
}

/**
 * Slot-based item for callers that supply their own label and icon composables. It must be called
 * inside a RowScope because it uses weight.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun RowScope.TravelBottomTabBarItem(
    labelComposable: @Composable () -> Unit,
    onClick: () -> Unit,
    iconComposable: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    badge: BadgeType = BadgeType.None,
) {
    // Composables inside the item read their ripple configuration from
    // TravelBottomTabBarItemDefaults.ripple.
    CompositionLocalProvider(LocalRippleConfiguration provides TravelBottomTabBarItemDefaults.ripple) {
        // widthIn sets a minimum width, and weight(1f) then gives each item an equal share of the
        // Row's free width. Role.Tab together with the bar's selectableGroup lets accessibility
        // services read the items as tabs. The remembered interaction source keeps the same
        // instance across recompositions.
        Column(
            modifier = modifier
                .widthIn(min = TravelBottomTabBarItemDefaults.ItemWidth)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Tab,
                    onClick = onClick
                )
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The badge wraps the icon and fills the item width minus the side padding, using the
            // same badgePadding on all four sides.
            TravelBadge(
                modifier = Modifier
                    .padding(top = TravelBottomTabBarItemDefaults.topPadding)
                    .padding(horizontal = TravelBottomTabBarItemDefaults.iconSidePadding)
                    .fillMaxWidth(),
                type = badge,
                paddingTop = TravelBottomTabBarItemDefaults.badgePadding,
                paddingBottom = TravelBottomTabBarItemDefaults.badgePadding,
                paddingStart = TravelBottomTabBarItemDefaults.badgePadding,
                paddingEnd = TravelBottomTabBarItemDefaults.badgePadding,
                content = { iconComposable() }
            )
            // Holds the label below the icon, separated by iconTextPadding and followed by
            // bottomPadding.
            Column(
                modifier = Modifier
                    .padding(
                        top = TravelBottomTabBarItemDefaults.iconTextPadding,
                        bottom = TravelBottomTabBarItemDefaults.bottomPadding
                    )
                    .padding(horizontal = TravelBottomTabBarItemDefaults.iconSidePadding)
            ) {
                labelComposable()
            }
        }
    }
}

/**
 * The default insets come from NavigationBarDefaults, so the bar is padded clear of the system
 * navigation area unless the caller passes other insets.
 */
@Composable
public fun TravelBottomTabBar(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    containerColor: Color = TravelBottomTabBarDefaults.containerColor,
    windowInsets: WindowInsets = NavigationBarDefaults.windowInsets,
) {
    Surface(
        modifier = modifier.shadow(TravelBottomTabBarDefaults.shadow),
        color = containerColor
    ) {
        // windowInsetsPadding is applied before heightIn, so the min and max height bound only the
        // area inside the insets. For example, with a 24dp inset the total height is 24dp plus a
        // height within TabMinHeight..TabMaxHeight.
        Row(
            modifier = Modifier
                .windowInsetsPadding(windowInsets)
                .heightIn(
                    min = TravelBottomTabBarDefaults.TabMinHeight,
                    max = TravelBottomTabBarDefaults.TabMaxHeight
                )
                .selectableGroup()
                .padding(horizontal = TravelBottomTabBarDefaults.SideHorizontalPadding),
            horizontalArrangement = Arrangement.SpaceEvenly
        ) {
            content()
        }
    }
}

@Preview
@Composable
private fun PreviewTabBarItem() {
    TravelTheme {
        Row {
            TravelBottomTabBarItem(
                labelComposable = { TravelText(text = "Tab") },
                onClick = {},
                iconComposable = {}
            )
        }
    }
}

@Preview
@Composable
private fun PreviewTabBarItemWithBadge() {
    TravelTheme {
        Row {
            TravelBottomTabBarItem(
                labelComposable = { TravelText(text = "Tab") },
                onClick = {},
                iconComposable = {},
                badge = BadgeType.None
            )
        }
    }
}

/**
 * Two items in one bar, each weighted 1f, so each takes half of the width left after the side
 * padding.
 */
@Preview
@Composable
public fun PreviewTabBar() {
    TravelTheme {
        TravelBottomTabBar(
            content = {
                TravelBottomTabBarItem(
                    labelComposable = { TravelText(text = "Tab") },
                    onClick = {},
                    iconComposable = {}
                )
                TravelBottomTabBarItem(
                    labelComposable = { TravelText(text = "Tab") },
                    onClick = {},
                    iconComposable = {}
                )
            }
        )
    }
}
