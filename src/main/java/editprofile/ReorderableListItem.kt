/*
 * Renders one reorderable row for a profile SNS entry. It is a composable lambda object taking the
 * reorderable scope and a dragging flag, so it can be passed wherever ReorderableItem expects its
 * content. The label, icons and colors are resolved from the theme and the item's platform, then
 * handed to TravelListItemGeneric. The row's shadow switches with the dragging flag.
 */
package editprofile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.media.toIconColor
import sh.calvin.reorderable.ReorderableCollectionItemScope
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemColors
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.reorder
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import review.responses.ReviewProfileSns

/**
 * Holds only the string resource id and the entry; nothing is resolved until invoke runs inside
 * composition.
 */
class ReorderableListItem(
    val labelRes: Int,
    val item: ReviewProfileSns,
) : @Composable (ReorderableCollectionItemScope, Boolean) -> Unit {

    /**
     * The scope is the one ReorderableItem hands in; its draggableHandle makes the whole row the
     * drag handle.
     */
    @Composable
    override fun invoke(reorderableItemScope: ReorderableCollectionItemScope, isDragging: Boolean) {

        val label = stringResource(labelRes)
        val platform = item.platform
        val leadingIcon = platform.icon
        val trailingIcon = IconResource.ImageVector(Icons.Outlined.reorder)
        val textColor = TravelTheme.colors.onCanvasPrimary
        // Only the second color depends on the item's platform; the other three are fixed theme
        // colors.
        val colors = TravelListItemColors(
            TravelTheme.colors.canvasLow,
            platform.toIconColor(),
            TravelTheme.colors.canvas,
            TravelTheme.colors.onCanvasPrimary,
        )
        val dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2)
        // The whole row acts as the drag handle.
        val dragHandle = with(reorderableItemScope) {
            Modifier.draggableHandle()
        }
        // The floating shadow is applied only while the row is being dragged, so it looks lifted;
        // at rest the row has no shadow.
        val itemShadow = if (isDragging) {
            TravelTheme.shadow.floatingShadow
        } else {
            TravelTheme.shadow.none
        }

        // The shadow modifier is chained after the drag handle modifier, so both apply to the same
        // row.
        TravelListItemGeneric(
            label = label,
            modifier = dragHandle.shadow(itemShadow),
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            dividerStyle = dividerStyle,
            trailingIconColor = textColor,
        )
    }
}
