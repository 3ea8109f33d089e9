/*
 * Shows a modal bottom sheet with a header and rows to pick media, optionally open the camera, or
 * delete. Each row runs its own callback and then onDismiss, so the sheet closes after any choice.
 * After layout, the header and row heights are written into int states, and a trailing spacer
 * takes the rest of half the screen height so the sheet opens at about that size. The preview
 * renders it with all three rows in light and dark themes.
 */
package app.review.ui

import android.content.res.Configuration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemDividerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelListItemGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Camera
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Delete
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Image
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * 写真/動画の選択オプション表示BottomSheet with Compose
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaOptionBottomSheet(
    showCamera: Boolean,
    onClick: () -> Unit,
    onCameraClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit,
    sheetState: SheetState,
    modifier: Modifier = Modifier
) {

    // Holds the header's measured pixel height; it is 0 on the first composition, so the spacer is
    // first sized from half the screen alone until the measurement triggers a recomposition.
    val totalCountState = remember { mutableIntStateOf(0) }
    // Holds the pixel height of one list row, not a count; every row writes its own height here,
    // so the spacer math treats all rows as the same height as whichever row was measured last.
    val photoCountState = remember { mutableIntStateOf(0) }
    // Screen height in dp as a float, so dp values converted from pixels can be subtracted from
    // it.
    val screenHeight = LocalConfiguration.current.screenHeightDp.toFloat()
    val density = LocalDensity.current

    // With the default drag handle removed, the header is the top of the sheet and the first
    // height that gets measured.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null
    ) {
        // Header with an empty title; its modifier records its height for the spacer calculation.
        TravelModalHeader(
            onDismiss,
            "",
            Modifier.onGloballyPositioned { totalCountState.intValue = it.size.height }
        )

        // The callback runs before onDismiss, so the caller acts on the choice while the sheet is
        // still closing.
        TravelListItemGeneric(
            title = stringResource(R.string.media_picker_sheet_picker),
            startIcon = IconResource.ImageVector(Icons.Outlined.Image),
            endIcon = null,
            dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
            modifier = Modifier.onGloballyPositioned { photoCountState.intValue = it.size.height },
            onClick = {
                onClick()
                onDismiss()
            }
        )

        // The multiplier in listHeight below (3 or 2) must track this condition, or the spacer
        // would be off by one row height.
        if (showCamera) {
            TravelListItemGeneric(
                title = stringResource(R.string.media_picker_sheet_camera),
                startIcon = IconResource.ImageVector(Icons.Outlined.Camera),
                endIcon = null,
                dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
                modifier = Modifier.onGloballyPositioned { photoCountState.intValue = it.size.height },
                onClick = {
                    onCameraClick()
                    onDismiss()
                }
            )
        }

        // The delete row is always shown, whatever showCamera is.
        TravelListItemGeneric(
            title = stringResource(R.string.media_picker_sheet_delete),
            startIcon = IconResource.ImageVector(Icons.Outlined.Delete),
            endIcon = null,
            dividerStyle = TravelListItemDividerStyle.Bottom(TravelTheme.spacing.medium2),
            modifier = Modifier.onGloballyPositioned { photoCountState.intValue = it.size.height },
            onClick = {
                onDeleteClick()
                onDismiss()
            }
        )

        // Pads the sheet relative to half of the screen height
        val listHeight = totalCountState.intValue + photoCountState.intValue * (if (showCamera) 3 else 2)
        // At density 2.0, a 168px header and three 112px rows give 504px, which is 252dp. On an
        // 800dp screen the spacer is then 400 - 252 = 148dp.
        val height = screenHeight / 2 - with(density) { listHeight.toDp() }.value
        VerticalSpacer(SizeValue(height))
    }
}

/**
 * Previews the sheet in light and dark modes with the camera row on, so all three rows and the
 * largest row count are shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(name = "Light", showBackground = true)
@Preview(
    name = "Dark",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewMediaOptionBottomSheet(){
    TravelTheme {
        // Because skipPartiallyExpanded is false, the sheet in the preview is allowed to rest
        // half-expanded.
        MediaOptionBottomSheet(
            showCamera = true,
            onClick = {},
            onCameraClick = {},
            onDismiss = {},
            onDeleteClick = {},
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
        )
    }
}
