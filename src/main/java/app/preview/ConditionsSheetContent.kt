package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem

class ConditionsSheetContent(
    private val onDismiss: () -> Unit,
    private val badge: SustainabilityBadge?,
    private val title: String?,
    private val conditionsAndNotes: List<SustainabilityItem>,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        TravelModalHeader(
            onDismiss = onDismiss,
            // The section's heading (the reservation-conditions title this body carried belongs to the conditions sheet,
            // ConditionsAndNotesBottomSheet; its only caller here is the sustainability sheet).
            headlineText = stringResource(R.string.provider_detail_basic_information_sustainability),
        )
        // The horizontal padding applies to every row, the badge included.
        LazyColumn(modifier = Modifier.padding(horizontal = TravelTheme.spacing.medium2)) {
            // The badge is always the first row, above the conditions.
            item {
                ProviderSustainabilityBadge(
                    badge = badge,
                    sheetTitle = title,
                )
            }
            // Each condition gets its own lazy row; an empty list leaves only the badge.
            items(conditionsAndNotes) { condition ->
                SustainabilityItemCard(condition)(this)
                // The spacer follows every bullet, so the list also ends with a medium2 gap.
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            }
        }
    }
}

/**
 * The sheet's head (declared nowhere; written from its call above): the badge's card as the sheet's badge item
 * (SustainabilityBadgeItem) draws it, then the accommodation's sustainability text ([sheetTitle], its description).
 */
@Composable
private fun LazyItemScope.ProviderSustainabilityBadge(badge: SustainabilityBadge?, sheetTitle: String?) {
    badge?.let { SustainabilityBadgeItem(it)(this) }
    sheetTitle?.let {
        TravelText(
            text = it,
            style = TravelTheme.typography.labelMedium,
            color = TravelTheme.colors.onCanvasSecondary,
            modifier = Modifier.padding(top = TravelTheme.spacing.medium2),
        )
    }
}
