/*
 * Lays out a full-width modal header, with a close callback and a title, above a lazy column whose
 * content is built by BenefitListContent over the given items.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.accommodation.content.BenefitListContent
import app.common.ItemList
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader

internal class ModalBottomSheetContent(
    private val onClose: () -> Unit,
    private val title: String,
    private val items: ItemList,
) {
    @Composable
    fun ColumnScope.invoke() {
        TravelModalHeader(onClose = onClose, title = title, modifier = Modifier.fillMaxWidth(1f))
        // The content is remembered against items, so it is rebuilt only when a different list is
        // passed.
        androidx.compose.foundation.lazy.LazyColumn(
            content = androidx.compose.runtime.remember(items) { BenefitListContent(4, items) },
        )
    }
}
