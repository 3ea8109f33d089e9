package app.preview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.SustainabilityItem

/**
 * One category entry in a lazy list, spaced from the entry above by its top padding.
 */
class SustainabilityItemCard(val item: SustainabilityItem) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val category = item.category
        // The item's entries become the state passed to the category description below.
        val chipFilterState = g2_2.c0(item.items)
        val modifier = Modifier
            .padding(top = TravelTheme.spacing.medium2)
        ShowSustainabilityCategoryDescriptionItem(
            category,
            item.name,
            chipFilterState,
            modifier
        )
    }
}
