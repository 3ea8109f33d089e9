/*
 * Draws the sustainability block of an overview list: a divider, then SustainabilitySection with
 * the stored Sustainability.
 */
package app.preview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.provider.data.Sustainability

/**
 * Sustainability section item.
 */
internal class SustainabilityItem2(
    private val sustainability: Sustainability
) {

    /**
     * Because this is an operator, callers can write item(scope).
     */
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        SectionDivider()
        // Unlike the other items, no padding is applied here, only a test tag.
        SustainabilitySection(
            sustainabilityInfo = sustainability,
            modifier = Modifier
                .testTag("providerDetailOverviewBasicInformationSustainabilitySection"),
        )
    }
}
