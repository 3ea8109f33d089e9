/*
 * Composes the access-information bottom sheet body: a tagged header followed by a LazyColumn
 * whose items come from onAccessInfoSectionItems. The class is a composable PaddingValues lambda
 * holding the access lines, icon ids, title texts, snackbar host state and coroutine scope, and it
 * passes all of them on without reading them itself.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.sheet.SnackbarHostState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

private class AccessInfoSheetContent(
    private val snackbarHostState: SnackbarHostState,
    private val title: String,
    private val subtitle: String,
    private val onClose: () -> Unit,
    private val accessLines: ImmutableList<String>,
    private val accessIcons: ImmutableList<Int>,
    private val coroutineScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(params: PaddingValues) {
        Column {
            // The header title comes from a string resource, not from the title field, which goes
            // only to the list items. The test tag lets UI tests find the header.
            TravelModalHeader(
                onClose = onClose,
                title = stringResource(R.string.access_info_bottomsheet_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("providerDetailAccessInfoBottomSheetModalHeader"),
            )
            // This holds the whole spacing set, so both medium2 and medium3 can be read from it
            // below.
            val padding = TravelTheme.spacing
            // The padding is applied by the section items, not by the list itself
            val itemModifier = Modifier.padding(
                horizontal = padding.medium2,
                vertical = padding.medium3
            )
            // The header stays outside the LazyColumn, so only the access items scroll.
            LazyColumn {
                onAccessInfoSectionItems(
                    accessLines = accessLines,
                    accessIcons = accessIcons,
                    modifier = itemModifier,
                    title = title,
                    subtitle = subtitle,
                    coroutineScope = coroutineScope,
                    snackbarHostState = snackbarHostState,
                )
            }
        }
    }
}
