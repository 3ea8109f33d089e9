/*
 * Fills a modal's ColumnScope with a full-width header titled from a string resource and, below
 * it, a padded lazy list of benefits built from the given ChipFilterState.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.accommodation.content.BenefitListContent
import app.filter.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ModalHeaderContent(val onDismiss: () -> Unit, val benefitList: ChipFilterState) :
    @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        val modifier = Modifier.fillMaxWidth()
        // stringResource is composable, so the title can only be resolved here during composition.
        val labelText = stringResource(R.string.preview_title)
        TravelModalHeader(
            onDismiss,
            labelText,
            modifier
        )
        val modifier2 =
            Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium3
                )
        // The header and list are emitted in this order, so the header sits above the list in the
        // column.
        LazyColumn(modifier = modifier2, content = { BenefitListContent(benefitList) })
    }
}
