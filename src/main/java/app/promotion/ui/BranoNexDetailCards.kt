package app.promotion.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/*
 * The bonus program sheet preview's pieces (PreviewBranoNexBottomSheet), declared nowhere in the tree and
 * written from the preview's calls: only the parameters it passes.
 */

/** A tappable text line with a chevron. */
@Composable
fun WebViewLinkContent(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    TravelText(
        text = text,
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = TravelTheme.spacing.medium1)
            .testTag("branoNexDetailBottomSheetLink"),
        color = TravelTheme.colors.onCanvasPrimary,
        style = TravelTheme.typography.bodyMedium,
        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
    )
}

/** A lazy column with the given padding, spacing and state (the sheet's preview list). */
@Composable
fun TravelLazyColumn(
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}

/** A header that stays at the top while the list scrolls. */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.customStickyHeader(content: @Composable LazyItemScope.() -> Unit) {
    stickyHeader(content = content)
}
