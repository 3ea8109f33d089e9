/*
 * Lazy-list row that shows the provider count as a pluralised, number-formatted label on a themed
 * background, followed by a section divider. The caller supplies a modifier and the count, and
 * Content must be called inside a LazyItemScope, such as an item block of a lazy list.
 */
package app.bookmark

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

class ProviderCountItem(
    private val modifier: Modifier,
    private val providerCount: Int,
) {
    @Composable
    fun LazyItemScope.Content() {
        // The caller's modifier is chained last through then, so it applies after the background,
        // minimum height, padding and full width set here.
        Row(
            modifier = Modifier
                .background(TravelTheme.colors.canvasLow, RectangleShape)
                .heightIn(min = 52.dp)
                .padding(
                    horizontal = TravelTheme.spacing.medium1,
                    vertical = TravelTheme.spacing.small3,
                )
                .fillMaxWidth()
                .then(modifier),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The plural form is chosen from providerCount, then the NumberOfProviders placeholder
            // in that string is replaced with the formatted count.
            TravelText(
                text = pluralStringResource(R.plurals.hotels_list_n_of_hotels, providerCount).replace(
                    "NumberOfProviders" to numberFormatter.format(providerCount),
                ),
                style = TravelTheme.typography.bodySmall,
                color = TravelTheme.colors.onCanvasSecondary,
            )
        }
        // Emitted after the Row, so the divider sits below the count row rather than inside its
        // padding.
        SectionDivider()
    }
}
