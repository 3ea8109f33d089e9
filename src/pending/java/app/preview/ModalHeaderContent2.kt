/*
 * Draws a modal's content: a full-width header whose close button calls onClose, and below it a
 * padded lazy list of filter entries built from the chip filter state. The caller's PaddingValues
 * are applied to the whole column, so the header and the list both stay clear of the insets the
 * caller passes in.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import filter.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import list.FilterListItems

class ModalHeaderContent2(
    private val onClose: () -> Unit,
    private val data: ChipFilterState
) {

    @Composable
    operator fun invoke(it: PaddingValues) {
        Column(modifier = Modifier.padding(it)) {
            TravelModalHeader(
                onClose = onClose,
                modifier = Modifier.fillMaxWidth(),
                title = stringResource(
                    2131886562
                )
            )

            // The content object is remembered with data as its key. FilterListItems is built
            // again only when a ChipFilterState that is not equal to the previous one arrives, not
            // on every recomposition.
            LazyColumn(
                modifier = Modifier.padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium3,
                ),
                content = remember(data) { FilterListItems(1, data) }
            )
        }
    }
}
