package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.accommodation.content.ChipFilterState
import app.ui2.BulletText
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelModalHeader
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityBadge

class ConditionsSheetContent(
    private val onDismiss: () -> Unit,
    private val badge: SustainabilityBadge,
    private val title: String,
    private val conditionsAndNotes: ChipFilterState,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        TravelModalHeader(
            onNavigationClick = onDismiss,
            title = stringResource(R.string.reservation_conditions),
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
                BulletText(condition)
                // The spacer follows every bullet, so the list also ends with a medium2 gap.
                Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
            }
        }
    }
}
