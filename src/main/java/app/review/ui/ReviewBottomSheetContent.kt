/*
 * Builds the body of a review action sheet inside a column: a modal header, then either the owner
 * rows (visibility toggle, optional Edit, Delete) or a single Report row, then a bottom spacer.
 * The header and each row write their measured pixel heights into two MutableIntStates owned by
 * the caller. The spacer reads those states back, so a reported size change triggers recomposition
 * and the spacer is recomputed. Toggle, Delete and Report call onDismiss before their own
 * callback, while Edit calls only onEditClick.
 */
package app.review.ui

import androidx.compose.foundation.layout.ColumnScope
import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Delete
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Edit
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Eye
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.EyesClose
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Warning
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Spacer height traced: with an 800dp screen at density 2, header 96px and last row 112px, it is
 * 800/2 - (96 - 112)/2 = 400 + 8 = 408dp. Before any measurement both states are 0, so it is
 * exactly 400dp. Sizes are reported after layout, so each composition uses the values from the
 * previous measurement.
 */
@Composable
fun ColumnScope.ReviewBottomSheetContent(
    onDismiss: () -> Unit,
    isAnonymous: Boolean,
    showEyeIcon: Boolean,
    onToggleAnonymityClick: () -> Unit,
    isEditBlocked: Boolean,
    isReported: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onReportClick: () -> Unit,
    density: Density,
    totalContentHeightPx: MutableIntState,
    headerHeightPx: MutableIntState,
    screenHeightDp: Float,
) {
    // The value stored in totalContentHeightPx is this header's measured height only, not the
    // height of the whole content.
    TravelModalHeader(
        onDismiss = onDismiss,
        headlineText = "",
        modifier = Modifier.onSizeChanged { totalContentHeightPx.intValue = it.height }
    )
    // This flag picks the row set: true gives the toggle, Edit and Delete rows, and false gives
    // only the Report row.
    if (isAnonymous) {
        TravelListItemGeneric(
            label = if (showEyeIcon) {
                stringResource(id = R.string.status_visible_anonymous)
            } else {
                stringResource(id = R.string.status_hidden_anonymous)
            },
            leadingIcon = if (showEyeIcon) IconResource.ImageVector(Icons.Outlined.Eye) else IconResource.ImageVector(Icons.Outlined.EyesClose),
            onClick = {
                onDismiss()
                onToggleAnonymityClick()
            },
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            modifier = Modifier.onSizeChanged { headerHeightPx.intValue = it.height }
        )
        // Edit is shown only when neither flag is set, and in either case the row is left out
        // entirely rather than disabled.
        if (!isEditBlocked && !isReported) {
            TravelListItemGeneric(
                label = stringResource(id = R.string.edit),
                leadingIcon = IconResource.ImageVector(Icons.Outlined.Edit),
                onClick = onEditClick,
                dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
                modifier = Modifier.onSizeChanged { headerHeightPx.intValue = it.height }
            )
        }
        // Like every row here, this writes headerHeightPx, so the state holds the height of
        // whichever row reported last, not a sum of rows.
        TravelListItemGeneric(
            label = stringResource(id = R.string.delete),
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Delete),
            onClick = {
                onDismiss()
                onDeleteClick()
            },
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            modifier = Modifier.onSizeChanged { headerHeightPx.intValue = it.height }
        )
    } else {
        // When isAnonymous is false, this is the only row under the header, and it dismisses the
        // sheet before calling onReportClick.
        TravelListItemGeneric(
            label = stringResource(id = R.string.report),
            leadingIcon = IconResource.ImageVector(Icons.Outlined.Warning),
            onClick = {
                onDismiss()
                onReportClick()
            },
            dividerStyle = TravelListItemDividerStyle.Bottom(horizontalPadding = TravelTheme.spacing.medium2),
            modifier = Modifier.onSizeChanged { headerHeightPx.intValue = it.height }
        )
    }
    // Half the screen height (in dp) minus the measured height difference converted to dp
    VerticalSpacer(
        SizeValue(
            (screenHeightDp / 2 - with(density) { (totalContentHeightPx.intValue - headerHeightPx.intValue).toDp() }.value).dp
        )
    )
}
