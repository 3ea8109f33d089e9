/*
 * Builds a family of list-row composables on one private layout, TravelListGeneric, which puts an
 * optional leading icon, a label with an optional sub-label and a trailing slot in a row inside a
 * TravelSurface, with optional top and bottom dividers. The public variants pick defaults and fill
 * the trailing slot with a chevron, a plus/minus toggle, a checkbox, a radio button, a clickable
 * icon or a loading indicator. All of them except TravelListHeader and TravelListItemBulletPoint
 * go through the private TravelListItemGeneric overload, which sets the ripple for the whole row.
 * The checkbox and radio variants turn a TravelListItemClickBehaviour into two handlers: one for
 * the row and one for the selector. The previews at the top render each variant inside
 * TravelTheme.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Minus
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Plus
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.IconSize

@Preview
@Composable
fun PreviewTravelListHeader() {
    TravelTheme {
        TravelListHeader(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            trailingIcon = {
                TravelIcon(icon = IconResource.ImageVector(Icons.Outlined.ChevronRight))
            }
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItem() {
    TravelTheme {
        TravelListItemGeneric(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItemAccordion() {
    TravelTheme {
        // Expanded is true so the content is shown; the first child's 120.dp height leaves room to
        // see the divider that the accordion draws at the bottom of its content Box.
        TravelListItemAccordion(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            expanded = true,
            onClick = {},
            content = {
                TravelListItemGeneric(
                    label = "Item Title",
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    modifier = Modifier.height(120.dp),
                    onClick = {}
                )
                TravelListItemGeneric(
                    label = "Item Title",
                    leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                    onClick = {}
                )
            }
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItemBulletPoint() {
    TravelTheme {
        TravelListItemBulletPoint(
            label = "Label 1",
            onClick = {}
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItemCheckbox() {
    TravelTheme {
        // Both hands the same onClick to the row and to the checkbox, so a tap on either one calls
        // it.
        TravelListItemCheckbox(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            checked = true,
            clickBehaviour = TravelListItemClickBehaviour.Both(
                onClick = {}
            )
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItemRadioButton() {
    TravelTheme {
        // NoClick gives neither the row nor the radio button a handler, so the row is not
        // clickable.
        TravelListItemRadioButton(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            selected = true,
            clickBehaviour = TravelListItemClickBehaviour.NoClick
        )
    }
}

@Preview
@Composable
fun PreviewTravelListItemSearchSuggestion() {
    TravelTheme {
        TravelListItemSearchSuggestion(
            label = "Item Title",
            leadingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
            subLabel = "Sub-label",
            onClick = {}
        )
    }
}

/**
 * Shared layout for every row. enabled selects the colour pair and gates the click. roundedCorners
 * swaps in fixed paddings and a 42.dp minimum height. dividerStyle controls the dividers above and
 * below the row. The trailing composable is drawn as given and is not tinted here, so callers pass
 * their own colour.
 */
@Composable
private fun TravelListGeneric(
    label: String,
    subLabel: String,
    leadingIcon: IconResource?,
    modifier: Modifier = Modifier,
    leadingIconSize: Dp = TravelTheme.iconSize.large1,
    minHeight: Dp = 56.dp,
    enabled: Boolean = true,
    maxLines: Int = 1,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    subTextStyle: TextStyle = TravelListItemDefaults.listItemSubTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    leadingIconPaddingValues: PaddingValues = PaddingValues(end = TravelTheme.iconSize.extraSmall1),
    trailingIcon: (@Composable () -> Unit)? = null,
    dividerStyle: TravelListItemDividerStyle = TravelListItemDividerStyle.None,
    roundedCorners: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // contentColor tints the leading icon, the label and the sub-label. Only containerColor
    // reaches the surface.
    val containerColor = if (enabled) colors.containerColor else colors.disabledContainerColor
    val contentColor = if (enabled) colors.contentColor else colors.disabledContentColor
    // With roundedCorners the given paddings are replaced by fixed theme spacings
    val paddings = if (roundedCorners) {
        val horizontal = TravelTheme.spacing.medium2
        val vertical = TravelTheme.spacing.small3
        // PaddingValues takes start, top, end, bottom, so horizontal is used for both sides and
        // vertical for top and bottom.
        PaddingValues(horizontal, vertical, horizontal, vertical)
    } else {
        paddingValues
    }
    // The click is attached only when the row is enabled and onClick is non-null, so a row without
    // a handler gets no click or ripple. The caller's modifier is chained after clickable, which
    // puts any padding it adds inside the clickable area. With roundedCorners the minimum height
    // is 42.dp whatever minHeight says.
    TravelSurface(
        Modifier
            .clickable(enabled = enabled && onClick != null) { onClick?.invoke() }
            .heightIn(min = if (roundedCorners) 42.dp else minHeight)
            .then(modifier),
        containerColor
    ) {
        // Only the style's type is checked here, not its arguments. Both draws dividers above and
        // below, Bottom draws one below, and every other style draws none.
        val topDivider = dividerStyle is TravelListItemDividerStyle.Both
        val bottomDivider = topDivider || dividerStyle is TravelListItemDividerStyle.Bottom
        Column {
            if (topDivider) {
                TravelDivider()
            }
            Row(
                modifier = Modifier.padding(paddings),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (leadingIcon != null) {
                    TravelIcon(
                        icon = leadingIcon,
                        modifier = Modifier.padding(leadingIconPaddingValues),
                        size = leadingIconSize,
                        tint = contentColor
                    )
                }
                // weight(1f) lets the text column take the width the icons leave, which pushes the
                // trailing slot to the row's end. The label is cut with an ellipsis after maxLines
                // lines, while the sub-label has no line limit.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = label,
                        style = textStyle,
                        color = contentColor,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis
                    )
                    // Callers pass an empty string to hide the sub-label; no second Text is
                    // composed then.
                    if (subLabel.isNotEmpty()) {
                        Text(
                            text = subLabel,
                            style = subTextStyle,
                            color = contentColor
                        )
                    }
                }
                // A null trailing slot draws nothing, and the text column still fills the row.
                trailingIcon?.invoke()
            }
            if (bottomDivider) {
                TravelDivider()
            }
        }
    }
}

/**
 * Header row: roundedCorners gives medium2/small3 paddings and a 42.dp minimum height, and the
 * label may wrap to two lines. No onClick is passed, so a header is never clickable. It calls
 * TravelListGeneric directly, so the ripple provider of the private TravelListItemGeneric does not
 * apply.
 */
@Composable
fun TravelListHeader(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    colors: TravelListItemColors = TravelListItemDefaults.headerColors(),
    textStyle: TextStyle = TravelListItemDefaults.listHeaderTextStyle
) {
    TravelListGeneric(
        label = label,
        subLabel = "",
        leadingIcon = leadingIcon,
        modifier = modifier,
        maxLines = 2,
        colors = colors,
        textStyle = textStyle,
        trailingIcon = trailingIcon,
        roundedCorners = true
    )
}

/**
 * Accordion header plus content. The trailing icon is expandedIcon (Minus) when expanded and
 * collapsedIcon (Plus) when collapsed. The caller owns the expanded state and flips it in onClick.
 * content appears only while expanded and is placed in a Box so it can get a BoxScope.
 */
@Composable
fun TravelListItemAccordion(
    label: String,
    leadingIcon: IconResource,
    expanded: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    expandedIcon: IconResource = IconResource.ImageVector(Icons.Outlined.Minus),
    collapsedIcon: IconResource = IconResource.ImageVector(Icons.Outlined.Plus),
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // Same enabled/disabled choice that TravelListGeneric makes for text, repeated because the
    // trailing slot is not tinted there.
    val iconColor = if (enabled) colors.contentColor else colors.disabledContentColor
    val icon = if (expanded) expandedIcon else collapsedIcon
    Column(modifier = modifier) {
        TravelListItemGeneric(
            label = label,
            subLabel = "",
            leadingIcon = leadingIcon,
            trailingIcon = {
                TravelIcon(icon = icon, tint = iconColor)
            },
            enabled = enabled,
            colors = colors,
            textStyle = textStyle,
            paddingValues = paddingValues,
            dividerStyle = if (expanded) {
                TravelListItemDividerStyle.None
            } else {
                TravelListItemDividerStyle.Bottom()
            },
            onClick = onClick
        )
        if (expanded) {
            Box {
                content()
                // Drawn after content, so it is painted over the content's bottom edge. It is
                // inset by medium2 on each side and pinned to BottomCenter of the Box, whose size
                // comes from content.
                TravelDivider(
                    Modifier
                        .padding(horizontal = TravelTheme.spacing.medium2)
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/**
 * Bullet row with no icons: the bullet is part of the label text, padding defaults to zero, the
 * row is always enabled and it wraps to at most two lines. leadingIconSize is passed on as
 * minHeight. With the default Dp.Unspecified, heightIn leaves the minimum height constraint
 * unchanged.
 */
@Suppress("MagicNumber")
@Composable
fun TravelListItemBulletPoint(
    label: String,
    modifier: Modifier = Modifier,
    leadingIconSize: Dp = Dp.Unspecified,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onClick: (() -> Unit)? = null,
) {
    // The prefix is a tab, a bullet, then two tabs, so the indent follows the text style's tab
    // width and not a Dp value.
    TravelListGeneric(
        label = "\t•\t\t$label",
        subLabel = "",
        leadingIcon = null,
        modifier = modifier,
        minHeight = leadingIconSize,
        enabled = true,
        maxLines = 2,
        colors = colors,
        textStyle = textStyle,
        paddingValues = paddingValues,
        trailingIcon = {},
        onClick = onClick
    )
}

/**
 * Checkbox row. clickBehaviour is split in two: toIconClick goes to the checkbox and
 * toContainerClick goes to the row. For example, Container(onClick) makes the row clickable and
 * leaves the checkbox without a handler. Dividers default to Both.
 */
@Composable
fun TravelListItemCheckbox(
    label: String,
    leadingIcon: IconResource,
    checked: Boolean,
    clickBehaviour: TravelListItemClickBehaviour,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    dividerStyle: TravelListItemDividerStyle =
        TravelListItemDividerStyle.Both(TravelTheme.spacing.medium2)
) {
    TravelListItemGeneric(
        label = label,
        subLabel = "",
        leadingIcon = leadingIcon,
        trailingIcon = {
            TravelCheckboxSelector(
                checked = checked,
                onCheckedChange = clickBehaviour.toIconClick(),
                enabled = enabled
            )
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        textStyle = textStyle,
        paddingValues = paddingValues,
        dividerStyle = dividerStyle,
        onClick = clickBehaviour.toContainerClick()
    )
}

/**
 * Provides TravelTheme.ripple.primary as LocalRippleConfiguration for the whole row, including the
 * trailing selectors, then forwards every argument to TravelListGeneric unchanged. The opt-in is
 * required because LocalRippleConfiguration is an experimental Material3 API. Callers in this file
 * reach this overload and not the public one by passing subLabel and a composable trailingIcon.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TravelListItemGeneric(
    label: String,
    subLabel: String,
    leadingIcon: IconResource?,
    trailingIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leadingIconSize: Dp = TravelTheme.iconSize.large1,
    minHeight: Dp = 56.dp,
    enabled: Boolean = true,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    subTextStyle: TextStyle = TravelListItemDefaults.listItemSubTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    leadingIconPaddingValues: PaddingValues = PaddingValues(end = TravelTheme.iconSize.extraSmall1),
    dividerStyle: TravelListItemDividerStyle = TravelListItemDividerStyle.None,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null
) {
    CompositionLocalProvider(LocalRippleConfiguration provides TravelTheme.ripple.primary) {
        TravelListGeneric(
            label = label,
            subLabel = subLabel,
            leadingIcon = leadingIcon,
            modifier = modifier,
            leadingIconSize = leadingIconSize,
            minHeight = minHeight,
            enabled = enabled,
            maxLines = maxLines,
            colors = colors,
            textStyle = textStyle,
            subTextStyle = subTextStyle,
            paddingValues = paddingValues,
            leadingIconPaddingValues = leadingIconPaddingValues,
            trailingIcon = trailingIcon,
            dividerStyle = dividerStyle,
            onClick = onClick
        )
    }
}

/**
 * Public row with an IconResource as trailing icon; it defaults to a chevron, and null leaves the
 * slot empty. trailingIconColor's default reads enabled and colors from earlier in the list, so
 * passing enabled = false alone also switches the icon to the disabled tint.
 */
@Composable
fun TravelListItemGeneric(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    enabled: Boolean = true,
    trailingIcon: IconResource? = IconResource.ImageVector(Icons.Outlined.ChevronRight),
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    maxLines: Int = 2,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    dividerStyle: TravelListItemDividerStyle = TravelListItemDividerStyle.None,
    trailingIconColor: Color = if (enabled) colors.contentColor else colors.disabledContentColor,
    onClick: (() -> Unit)? = null
) {
    TravelListItemGeneric(
        label = label,
        subLabel = "",
        leadingIcon = leadingIcon,
        trailingIcon = {
            if (trailingIcon != null) {
                // The size comes from IconSize.large1, not TravelTheme.iconSize, unlike the
                // leading icon's default.
                TravelIcon(
                    icon = trailingIcon,
                    size = IconSize.large1,
                    tint = trailingIconColor
                )
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        textStyle = textStyle,
        paddingValues = paddingValues,
        dividerStyle = dividerStyle,
        maxLines = maxLines,
        onClick = onClick
    )
}

/**
 * Same split of clickBehaviour as the checkbox row, with a radio button selector. Here leadingIcon
 * may be null.
 */
@Composable
fun TravelListItemRadioButton(
    label: String,
    leadingIcon: IconResource?,
    selected: Boolean,
    clickBehaviour: TravelListItemClickBehaviour,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    dividerStyle: TravelListItemDividerStyle =
        TravelListItemDividerStyle.Both(TravelTheme.spacing.medium2)
) {
    TravelListItemGeneric(
        label = label,
        subLabel = "",
        leadingIcon = leadingIcon,
        trailingIcon = {
            TravelRadioButtonSelector(
                selected = selected,
                onClick = clickBehaviour.toIconClick(),
                enabled = enabled
            )
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        textStyle = textStyle,
        paddingValues = paddingValues,
        dividerStyle = dividerStyle,
        onClick = clickBehaviour.toContainerClick()
    )
}

/**
 * Search result row with a sub-label and up to two label lines. onClick defaults to an empty
 * lambda, not null, so the row is clickable and shows a ripple whenever it is enabled. The
 * trailing icon gets its own click, trailingClick, separate from the row's.
 */
@Composable
fun TravelListItemSearchSuggestion(
    label: String,
    subLabel: String,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    leadingIconSize: Dp = TravelTheme.iconSize.large1,
    enabled: Boolean = true,
    trailingIcon: IconResource? = null,
    trailingIconSize: Dp = TravelTheme.iconSize.large1,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    subTextStyle: TextStyle = TravelListItemDefaults.listItemSubTextStyle,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    leadingIconPaddingValues: PaddingValues = PaddingValues(end = TravelTheme.iconSize.extraSmall1),
    dividerStyle: TravelListItemDividerStyle = TravelListItemDividerStyle.None,
    trailingClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    val trailingIconColor = if (enabled) colors.contentColor else colors.disabledContentColor
    TravelListItemGeneric(
        label = label,
        subLabel = subLabel,
        leadingIcon = leadingIcon,
        trailingIcon = {
            if (trailingIcon != null) {
                // The trailing icon's own clickable, also gated by enabled, is nested inside the
                // clickable row surface.
                TravelIcon(
                    icon = trailingIcon,
                    modifier = Modifier.clickable(enabled = enabled, onClick = trailingClick),
                    size = trailingIconSize,
                    tint = trailingIconColor
                )
            }
        },
        modifier = modifier,
        leadingIconSize = leadingIconSize,
        enabled = enabled,
        colors = colors,
        textStyle = textStyle,
        subTextStyle = subTextStyle,
        paddingValues = paddingValues,
        leadingIconPaddingValues = leadingIconPaddingValues,
        dividerStyle = dividerStyle,
        maxLines = 2,
        onClick = onClick
    )
}

/**
 * Row whose trailing slot shows TravelLoading only while loading is true and is empty otherwise.
 * Whether it can be clicked still depends only on enabled and onClick, not on loading.
 */
@Composable
fun TravelListItemWithLoading(
    label: String,
    modifier: Modifier = Modifier,
    leadingIcon: IconResource? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: TravelListItemColors = TravelListItemDefaults.itemColors(),
    textStyle: TextStyle = TravelListItemDefaults.listItemTextStyle,
    maxLines: Int = 2,
    paddingValues: PaddingValues = TravelListItemDefaults.listItemPaddings,
    dividerStyle: TravelListItemDividerStyle = TravelListItemDividerStyle.None,
    onClick: (() -> Unit)? = null
) {
    TravelListItemGeneric(
        label = label,
        subLabel = "",
        leadingIcon = leadingIcon,
        trailingIcon = {
            if (loading) {
                TravelLoading()
            }
        },
        modifier = modifier,
        enabled = enabled,
        colors = colors,
        textStyle = textStyle,
        paddingValues = paddingValues,
        dividerStyle = dividerStyle,
        maxLines = maxLines,
        onClick = onClick
    )
}

/**
 * Row handler: Both and Container pass their onClick, while NoClick and TrailingIcon give null,
 * which leaves the row not clickable in TravelListGeneric.
 */
private fun TravelListItemClickBehaviour.toContainerClick(): (() -> Unit)? = when (this) {
    is TravelListItemClickBehaviour.Both -> onClick
    is TravelListItemClickBehaviour.Container -> onClick
    TravelListItemClickBehaviour.NoClick -> null
    is TravelListItemClickBehaviour.TrailingIcon -> null
}

/**
 * Selector handler, the mirror of toContainerClick: Both and TrailingIcon pass their onClick,
 * while Container and NoClick give null. With Both, the row and the selector call the same lambda.
 */
private fun TravelListItemClickBehaviour.toIconClick(): (() -> Unit)? = when (this) {
    is TravelListItemClickBehaviour.Both -> onClick
    is TravelListItemClickBehaviour.Container -> null
    TravelListItemClickBehaviour.NoClick -> null
    is TravelListItemClickBehaviour.TrailingIcon -> onClick
}
