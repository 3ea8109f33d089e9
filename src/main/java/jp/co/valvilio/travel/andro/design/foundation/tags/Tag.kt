package jp.co.valvilio.travel.andro.design.foundation.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * The design system's tag (Tag.kt, TagKt). The file is not in the tree; written from its callers
 * (the tags package, provider, reservation, review and bookmark screens), with the members they
 * call: a text tag with optional leading/trailing icons, and a tag around custom content.
 */

/** Container, border and content color of a tag, from its [TagType]. */
private fun Modifier.tagContainer(type: TagType, shape: Shape): Modifier {
    val clipped = this.clip(shape)
    return when (type) {
        is TagType.Filled ->
            type.brush?.let { clipped.background(it, shape) } ?: clipped.background(type.backgroundColor, shape)
        is TagType.Outline -> clipped.background(type.backgroundColor, shape).border(type.borderStroke, shape)
        is TagType.Ghost -> clipped
    }
}

/** A tag around custom content; the content color is the type's label color. */
@Composable
fun TravelTag(
    type: TagType,
    modifier: Modifier = Modifier,
    shape: Shape = TravelTagDefaults.containerShape,
    padding: PaddingValues = PaddingValues(horizontal = TravelTheme.spacing.small2, vertical = TravelTheme.spacing.small1),
    content: @Composable RowScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides type.labelColor) {
        Row(
            modifier = modifier
                .tagContainer(type, shape)
                .padding(padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
            content = content,
        )
    }
}

/** A text tag with an optional leading [icon] and [trailingIcon]. */
@Composable
fun TravelTag(
    text: String,
    type: TagType,
    modifier: Modifier = Modifier,
    icon: IconResource? = null,
    trailingIcon: IconResource? = null,
    iconColor: Color = type.labelColor,
    textColor: Color = type.labelColor,
    textStyle: TextStyle = TravelTheme.typography.labelSmall,
    shape: Shape = TravelTagDefaults.containerShape,
    padding: PaddingValues = PaddingValues(horizontal = TravelTheme.spacing.small2, vertical = TravelTheme.spacing.small1),
) {
    TravelTag(type = type, modifier = modifier, shape = shape, padding = padding) {
        if (icon != null) {
            TravelIcon(icon, size = TravelTagDefaults.iconSize, tint = iconColor)
        }
        TravelText(
            text = text,
            color = textColor,
            style = textStyle.copy(fontWeight = type.fontWeight),
            maxLines = 1,
        )
        if (trailingIcon != null) {
            TravelIcon(trailingIcon, size = TravelTagDefaults.iconSize, tint = iconColor)
        }
    }
}

/** A tag of slots: the [text], an optional leading [icon] and a trailing [action]. */
@Composable
fun TravelTag(
    text: @Composable () -> Unit,
    type: TagType,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    action: (@Composable () -> Unit)? = null,
    shape: Shape = TravelTagDefaults.containerShape,
    padding: PaddingValues = PaddingValues(horizontal = TravelTheme.spacing.small2, vertical = TravelTheme.spacing.small1),
) {
    TravelTag(type = type, modifier = modifier, shape = shape, padding = padding) {
        icon?.invoke()
        text()
        action?.invoke()
    }
}
