/*
 * Shows a modal bottom sheet with no drag handle on the theme's low canvas colour. One column
 * stacks an optional header, a one-dp divider strip and the caller's content.
 */
package app.provider

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * A modal sheet: the header (title and close) when [showHeaderTitle], a one-dp divider drawn by [dividerModifier], then
 * the content, spaced by [contentSpacing] (written from its caller, HometownTaxLandingBottomSheet).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CommonBottomSheet(
    sheetState: SheetState,
    showHeaderTitle: Boolean,
    sheetHeaderText: String,
    contentSpacing: Dp,
    onDismiss: () -> Unit,
    columnModifier: Modifier = Modifier,
    dividerModifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Dismiss requests from the sheet and the header's close button both go to onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = TravelTheme.colors.canvasLow,
        dragHandle = null,
    ) {
        // contentSpacing is placed between each pair of children, including on both sides of the
        // divider.
        Column(columnModifier, verticalArrangement = Arrangement.spacedBy(contentSpacing)) {
            if (showHeaderTitle) TravelModalHeader(onDismiss, sheetHeaderText)
            // The strip's look comes only from dividerModifier; with the default modifier it is a
            // blank one-dp gap.
            Spacer(dividerModifier.height(1.dp))
            content()
        }
    }
}
